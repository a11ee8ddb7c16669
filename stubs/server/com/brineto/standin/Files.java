/*
 * Placeholder documents of the backend stand-in (see BackendStandIn): a tiny PDF, caption and
 * chapter files in the format the slide readers parse, a playlist, an image, media bytes. They
 * stand for the school's hosted course files; any name is served by its extension.
 */
package com.brineto.standin;

import com.brineto.standin.BackendStandIn.Reply;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Answers any requested name with generated content picked by its lower-cased extension, and every
 * reply has status 200. A PDF shows the part of the name after the last slash. Any image
 * extension, gif and jpg included, gets a 64x64 PNG disc whose hue comes from the name's hash. vtt
 * and srt names get slide cues when the name contains "diaporama" or "slide" and chapter cues
 * otherwise. Other extensions get a one-segment playlist, zero-filled media bytes, a fixed 22-byte
 * archive body, a JSON quiz shell or an HTML page. The PDF builder swaps non-printable characters
 * for "?" and parentheses for brackets, and records each object's offset for the xref table.
 */
final class Files {

    private Files() {
    }

    static Reply placeholder(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        String ext = n.contains(".") ? n.substring(n.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "pdf":
                return pdf(name.substring(name.lastIndexOf('/') + 1));
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
                return new Reply(200, "image/png", picture(name));
            case "vtt":
            case "srt":
                return Reply.text(200, n.contains("diaporama") || n.contains("slide") ? slides() : chapters());
            case "m3u8":
                return new Reply(200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n"
                        + "#EXTINF:10.0,\nsegment-0.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
            case "mp4":
            case "ts":
                return new Reply(200, "video/mp4", new byte[1024]);
            case "m4a":
            case "mp3":
                return new Reply(200, "audio/mp4", new byte[512]);
            case "epub":
            case "zip":
                return new Reply(200, "application/epub+zip", new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            case "json":
                return Reply.json(Json.obj("title", name, "questions", new com.google.gson.JsonArray()));
            default:
                return new Reply(200, "text/html; charset=utf-8",
                        ("<html><body><h1>" + name + "</h1><p>Document de démonstration.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A 64x64 PNG: a disc whose colour is taken from the file's name, so that pictures tell apart. */
    private static byte[] picture(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() * 0x9E3779B9 >>> 20) / 4096f, 0.6f, 0.85f));
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** A one-page PDF showing the given line. */
    static Reply pdf(String line) {
        String text = line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "").replace("(", "[").replace(")", "]");
        String stream = "BT /F1 14 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Reply(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /** Slide cues: a number, a "start --> end" line and one line of markup, as ReaderSlidesFragment reads them. */
    private static String slides() {
        return "WEBVTT\n\n1\n00:00:00.000 --> 00:00:20.000\n<h2>L'actif du bilan</h2>\n\n"
                + "2\n00:00:20.000 --> 00:00:45.000\n<h2>Le passif du bilan</h2>\n\n"
                + "3\n00:00:45.000 --> 00:01:10.000\n<p>Actif = Passif</p>\n";
    }

    /** Chapter cues: a number, a "start --> end" line and a title line. */
    private static String chapters() {
        return "WEBVTT\n\n1\n00:00:00.000 --> 00:00:20.000\nIntroduction\n\n"
                + "2\n00:00:20.000 --> 00:00:45.000\nL'actif et le passif\n\n"
                + "3\n00:00:45.000 --> 00:01:10.000\nL'équilibre du bilan\n";
    }
}
