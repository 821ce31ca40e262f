// Stand-in for a UMP internal (the consent form's WebView host) named by MultiWebViewClient kind 1; nothing creates it.
package app.consent;

public final class ConsentFormView {
    public Controller controller;
    public boolean htmlLoaded;

    public static final class Controller {
        public Object form;

        public void handleConsentUrl(String url) {
        }
    }
}
