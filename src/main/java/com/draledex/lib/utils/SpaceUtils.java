/*
 * Reports storage sizes for a directory's volume via StatFs: total, available and busy space in
 * bytes, KB, MB and GB, plus a yes/no check against a 190 MB reserve. The byte readers do the
 * StatFs work, and each unit method divides their result with integer division. Available space
 * has 10 subtracted and, for a download, the 190 MB reserve too, and is never below 0.
 * getFreeMemory and getTotalMemory read the data directory directly and let StatFs errors
 * propagate.
 */
package com.draledex.lib.utils;

import android.os.Environment;
import android.os.StatFs;

import com.draledex.module_features_base.utils.MyLogs;

import java.io.File;

class SpaceUtils {
    private static final long SIZE_GB = 1024L * 1024L * 1024L;
    private static final long SIZE_MB = 1024L * 1024L;
    private static final long SIZE_KB = 1024L;
    private static final long BASE_LIMIT_SPACE_SECURITY_MB = 10;
    private static final long BIG_SPACE_SECURITY_FOR_DOWNLOAD_MB = 190;
    private static final long LIMIT_SPACE_SECURITY_MB = BIG_SPACE_SECURITY_FOR_DOWNLOAD_MB;
    /**
     * 190 × 1,048,576 = 199,229,440 bytes; the download reserve below has the same value.
     */
    private static final long SIZE_LIMIT_SPACE_SECURITY_BYTES = LIMIT_SPACE_SECURITY_MB * SIZE_MB;
    private static final long SIZE_LIMIT_SPACE_SECURITY_FOR_DOWNLOAD_BYTES = BIG_SPACE_SECURITY_FOR_DOWNLOAD_MB * SIZE_MB;


    private static long getTotalSpaceInBytes(File pathDir) {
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

    /**
     * A failed StatFs leaves -1, which the deductions and clamp turn into 0, so callers never get
     * -1 here. Example: 524,288,000 available minus 10 is 524,287,990; for a download, minus
     * 199,229,440 more, it is 325,058,550. forDownload is unboxed, so null throws
     * NullPointerException.
     */
    private static long getAvailableSpaceInBytes(File pathDir, Boolean forDownload){
        StatFs statFs = null;
        long size = -1;
        try {
            statFs = new StatFs(pathDir.getPath());
            size = (long)statFs.getAvailableBlocks() * (long)statFs.getBlockSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        size -= BASE_LIMIT_SPACE_SECURITY_MB;
        if (forDownload)
            size -= SIZE_LIMIT_SPACE_SECURITY_FOR_DOWNLOAD_BYTES;
        return size  < 0 ? 0 : size;
    }


    /**
     * True only above 199,229,440 bytes; exactly 190 MB, or a StatFs failure leaving -1, returns
     * false.
     */
    public static boolean isSufficientSpace(File pathDir){
        StatFs statFs = null;
        long size = -1;
        try {
            statFs = new StatFs(pathDir.getPath());
            size = (long)statFs.getAvailableBlocks() * (long)statFs.getBlockSize();
        } catch (Exception e) {
            MyLogs.e(e.toString());
            e.printStackTrace();
        }
        return size > SIZE_LIMIT_SPACE_SECURITY_BYTES;
    }


    /**
     * Total minus available, where available already has the 10 deducted; -1 only when the total
     * could not be read.
     */
    public static long getBusySpaceInBytes(File pathDir){
        long totalSize = getTotalSpaceInBytes(pathDir);
        long availableSize = getAvailableSpaceInBytes(pathDir);
        if (totalSize != -1 &&  availableSize != -1)
            return totalSize - availableSize;
        return -1;
    }

    public static long getTotalSpaceInKB(File pathDir){
        long totalSizeInBytes = getTotalSpaceInBytes(pathDir);
        // Integer division truncates: 1,610,612,736 bytes gives 1 in getTotalSpaceInGB, and a
        // failed read of -1 gives 0 here.
        return totalSizeInBytes/SIZE_KB;
    }

    public static long getTotalSpaceInMB(File pathDir){
        long totalSizeInBytes = getTotalSpaceInBytes(pathDir);
        return totalSizeInBytes/SIZE_MB;
    }

    public static long getTotalSpaceInGB(File pathDir){
        long totalSizeInBytes = getTotalSpaceInBytes(pathDir);
        return totalSizeInBytes/SIZE_GB;
    }

    /**
     * Same as passing false, so the single-argument unit methods never apply the download reserve.
     */
    private static long getAvailableSpaceInBytes(File pathDir){

        return getAvailableSpaceInBytes(pathDir, false);
    }

    public static long getAvailableSpaceInKB(File pathDir){
        long availableSpaceInBytes = getAvailableSpaceInBytes(pathDir, false);
        return availableSpaceInBytes/SIZE_KB;
    }

    public static long getAvailableSpaceInMB(File pathDir){
        long availableSpaceInBytes = getAvailableSpaceInBytes(pathDir, false);
        return availableSpaceInBytes/SIZE_MB;
    }

    public static long getAvailableSpaceInGB(File pathDir){
        long availableSpaceInBytes = getAvailableSpaceInBytes(pathDir, false);
        return availableSpaceInBytes/SIZE_GB;
    }

    /**
     * With includeForDownload true the result drops by the reserve: 500 MB free reads 499 in the
     * MB variant without it (the 10 deducted truncates down) and 309 with it.
     */
    public static long getAvailableSpaceInKB(File pathDir, Boolean includeForDownload){
        long availableSpaceInBytes = getAvailableSpaceInBytes(pathDir, includeForDownload);
        return availableSpaceInBytes/SIZE_KB;
    }

    public static long getAvailableSpaceInMB(File pathDir, Boolean includeForDownload){
        long availableSpaceInBytes = getAvailableSpaceInBytes(pathDir, includeForDownload);
        return availableSpaceInBytes/SIZE_MB;
    }

    public static long getAvailableSpaceInGB(File pathDir, Boolean includeForDownload){
        long availableSpaceInBytes = getAvailableSpaceInBytes(pathDir, includeForDownload);
        return availableSpaceInBytes/SIZE_GB;
    }

    private static long getBusySpaceInKB(File pathDir){
        long busySpaceInBytes = getBusySpaceInBytes(pathDir);
        return busySpaceInBytes/SIZE_KB;
    }

    public static long getBusySpaceInMB(File pathDir){
        long busySpaceInBytes = getBusySpaceInBytes(pathDir);
        return busySpaceInBytes/SIZE_MB;
    }

    public static long getBusySpaceInGB(File pathDir){
        long busySpaceInBytes = getBusySpaceInBytes(pathDir);
        return busySpaceInBytes/SIZE_GB;
    }



    /**
     * Unlike the methods above it subtracts nothing and has no try, so a StatFs failure throws to
     * the caller.
     */
    public static long getFreeMemory(){
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long bytesAvailable = (long) stat.getBlockSize() *(long)stat.getAvailableBlocks();
        return bytesAvailable;
    }

    public static long getTotalMemory(){
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long bytesTotal = (long) stat.getBlockSize() *(long)stat.getBlockCount();
        return bytesTotal;
    }
}
