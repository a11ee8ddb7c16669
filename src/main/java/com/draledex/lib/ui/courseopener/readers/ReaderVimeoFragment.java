/*
 * Shows a Vimeo video inside the WebView of ReaderWebContentFragment by loading a generated HTML
 * page that embeds the Vimeo player in an iframe; newInstance stores the video id under the "id"
 * argument.
 */
package com.draledex.lib.ui.courseopener.readers;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;

public class ReaderVimeoFragment extends ReaderWebContentFragment {

    public static ReaderVimeoFragment newInstance(String apiId) {
        ReaderVimeoFragment f = new ReaderVimeoFragment();

        // Supply the video id as an argument.
        Bundle args = new Bundle();
        args.putString("id", apiId);
        f.setArguments(args);

        return f;
    }

    @Override
    public void loadContent(String id){
        // The iframe is 400 px tall and centred vertically by top 50% with a -200 px margin, on a
        // black background.
        String textHTML = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width; initial-scale=1.0; maximum-scale=1.0; minimum-scale=1.0; user-scalable=0;\"/>" +
                "<style>" +
                "html, body {width: 100%;height: 100%; background-color: black;} " +
                "#container {width: 90%;height: 100%;tmargin-left: auto;margin-right: auto;}" +
                "#container {position: relative;}" +
                "iframe {position: absolute;top: 50%;margin-top:-200px;width: 100%;height: 400px;}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<div id=\"container\"><iframe frameborder=\"0\" webkitallowfullscreen=\"\" src=\"https://player.vimeo.com/video/"+id+"\"></iframe></div>" +
                "</body></html>";

        byte[] postData = textHTML.getBytes();
        // Base64 encoding keeps characters such as # and % in the page from being read as URL
        // syntax by loadData.
        String textHTMLBase64 = Base64.encodeToString(postData, Base64.DEFAULT);
        mWebView.loadData(textHTMLBase64, "text/html; charset=utf-8", "base64");
    }

    @Override
    public boolean configureShouldOverrideURL(WebView view, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }
}
