package my.invoice.maker.app;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheHostedWebApp() {
        // Registers a WebView package with version name 100.0 before setup, so the activity sees a
        // current WebView package rather than none.
        PackageInfo webView = new PackageInfo();
        webView.versionName = "100.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setupActivity drives the activity through create, start and resume before the URL is
        // read.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
    }
}
