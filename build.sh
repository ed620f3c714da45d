#!/bin/bash
# Builds the app and runs its launch test under Robolectric.
set -e
t=target
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=$t/deps
cap=node_modules/@capacitor/android/capacitor/src/main
packages=com.getcapacitor.android
for aar in $t/deps/*.aar; do
  n=${aar%.aar}
  unzip -qo $aar -d $n
  packages=$packages:$(grep -o 'package="[^"]*"' $n/AndroidManifest.xml | cut -d'"' -f2)
  [ -d $n/res ] && aapt2 compile --dir $n/res -o $n.zip
done
aapt2 compile --dir $cap/res -o $t/deps/capacitor.zip
aapt2 link -I $t/deps/android-all-*.jar --manifest src/main/AndroidManifest.xml -R $t/deps/*.zip --auto-add-overlay --java $t/gen --extra-packages $packages -A $cap/assets -A src/main/assets -o $t/app.apk
rm $t/gen/my/invoice/maker/app/R.java
cp=$(echo src/test/resources $t/deps/*/classes.jar $t/deps/*.jar | tr ' ' :)
javac -d $t/classes -cp $cp $(find $t/gen src/main/java $cap/java src/test/java -name '*.java')
java -cp $t/classes:$cp org.junit.runner.JUnitCore my.invoice.maker.app.MainActivityTest
