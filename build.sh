#!/bin/bash
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
cap=node_modules/@capacitor/android/capacitor/src/main
packages=com.getcapacitor.android
for aar in target/deps/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  packages=$packages:$(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | cut -d'"' -f2)
  [ -d $dir/res ] && aapt2 compile --dir $dir/res -o $dir.zip
done
aapt2 compile --dir $cap/res -o target/deps/capacitor.zip
aapt2 link -I target/deps/android-all-*.jar --manifest src/main/AndroidManifest.xml -R target/deps/*.zip --auto-add-overlay --java target/gen --extra-packages $packages -A $cap/assets -A src/main/assets -o target/app.apk
rm target/gen/my/invoice/maker/app/R.java
classpath=$(echo src/test/resources target/deps/*/classes.jar target/deps/*.jar | tr ' ' :)
javac -d target/classes -cp $classpath $(find target/gen src/main/java $cap/java src/test/java -name '*.java')
java -cp target/classes:$classpath org.junit.runner.JUnitCore my.invoice.maker.app.MainActivityTest
