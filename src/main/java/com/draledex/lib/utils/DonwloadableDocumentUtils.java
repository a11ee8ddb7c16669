/*
 * Storage helpers for downloaded documents: a static total-capacity query, an instance check that
 * defers to SpaceUtils for free space, the device model and a static unzip. The constructor
 * ignores its arguments, so instances hold no state and each method works from its parameters
 * alone. unzip renames an existing target directory, extracts the archive into the target path,
 * then deletes the archive.
 */
package com.draledex.lib.utils;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DonwloadableDocumentUtils {
    public static final long SIZE_KB = 1024L;

    public DonwloadableDocumentUtils(Context context, DownloadableDocument doc){
    }

    /**
     * Casts block count and block size to long before multiplying so large volumes don't overflow
     * int; if StatFs throws, -1 is returned.
     */
    public static long getTotalSpaceInBytes(File pathDir) {
        StatFs statFs = null;
        long size = -1;
        try {
            statFs = new StatFs(pathDir.getPath());
            size = (long)statFs.getBlockCount() * (long)statFs.getBlockSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Forces a leading and trailing slash: "" becomes "/", "docs" becomes "/docs/", and "/docs/"
     * is returned as is.
     */
    private String verifDirName(String repName){
        if (repName.equals("")){
            repName = "/";
        }
        if (!repName.substring(0, 1).equals("/")){
            repName = "/"+repName;
        }
        if (!repName.substring(repName.length()-1, repName.length()).equals("/")){
            repName += "/";
        }
        return  repName;
    }




    /**
     * True only when available space exceeds the SpaceUtils reserve of 199,229,440 bytes.
     */
    public boolean isEnoughtAvailableSpace(File pathDir) {
        return SpaceUtils.isSufficientSpace(pathDir);
    }

    public static void unzip(final File zipFile, final File toFile) throws IOException {
        ZipInputStream zipInput = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        // A File keeps its path after renameTo, so dir still names the original location, which
        // the rename below has vacated, and entries are written there.
        File dir = new File(toFile.getPath());
        if(toFile.isDirectory())
        {
            String oldFileName = toFile.getPath();
            // An existing directory such as "/x/doc" is renamed to "/x/doc OLD".
            File oldToFile = new File(oldFileName+" OLD");
            toFile.renameTo(oldToFile);
        }
        try {
            byte[] buffer = new byte[8192];
            ZipEntry zipEntry;
            String dirPath = dir.getCanonicalPath();

            while ((zipEntry = zipInput.getNextEntry()) != null) {
                File outputFile = new File(dir, zipEntry.getName());

                // Reject entries that would resolve outside the target directory
                String outputPath = outputFile.getCanonicalPath();
                // Canonical paths resolve ".." and links; requiring a separator after the prefix
                // stops "/x/doc2" passing as inside "/x/doc".
                if (!outputPath.equals(dirPath) && !outputPath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Entry outside target directory: " + zipEntry.getName());
                }

                // File entries need their parent created because an archive need not contain
                // separate directory entries.
                File outputDir = zipEntry.isDirectory() ? outputFile : outputFile.getParentFile();

                if (!outputDir.isDirectory() && !outputDir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + outputDir.getAbsolutePath());
                }

                if (zipEntry.isDirectory()) {
                    continue;
                }

                FileOutputStream outStream = new FileOutputStream(outputFile);
                try {
                    int count;
                    // read returns -1 at the end of the current entry, not of the archive, so each
                    // file receives only its own bytes.
                    while ((count = zipInput.read(buffer)) != -1) {
                        outStream.write(buffer, 0, count);
                    }
                } finally {
                    outStream.close();
                }
            }

        } finally {
            zipInput.close();
        }
        zipFile.delete();
        toFile.delete();
    }
}
