/*
 * Manages files and folders under a fixed root path, and offers static helpers that work on any
 * File. Instance methods take a folder name, normalize it with verifDirName so that it starts and
 * ends with a slash, and then join it and the file name onto the root by plain string
 * concatenation. Folder creation walks the path one segment at a time, because each level is made
 * with mkdir. Most failures are swallowed: they are printed or logged, and the method returns
 * false, 0 or an empty string. The static helpers copy, rename, delete and measure files, and show
 * a dialog when external storage is unavailable.
 */
package com.draledex.module_presentation_base.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public class AndroidFile {

    /**
     * Log tag used by copierFile when an IOException occurs.
     */
    public static final String TAG = "AndroidFile";
    /**
     * Root prefix for every instance path; the normalized folder and the file name are appended
     * directly, so root "/data/root" with folder "a" and file "f" gives "/data/root/a/f".
     */
    private final String sourceDirectory;

    /**
     * @param context
     * @return <p>
     * true : erreur de média<br>
     * false : ok
     */
    public static boolean laucnchDialogMediaNotMounted (Context context) {
        // Mounted and mounted read-only both count as usable; any other state shows the dialog and
        // returns true.
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle("Espace de stockage indisponible");
            builder.setMessage("Monter votre espace de stockage sur pc peux provoquer cette erreur.");

            AlertDialog dialog = builder.create();
            // The only button just cancels the dialog, so the caller learns of the error only
            // through the returned true.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Fermer", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                }
            });
            dialog.show();
            return true;
        } else return false;
    }

    public AndroidFile(String sourceDirectory) {
        this.sourceDirectory = sourceDirectory;
    }

    public void addFile(String name, String repertoire) {
        repertoire = verifDirName(repertoire);
        try {
            File file = getFile(name, repertoire);
            // Does nothing if the file already exists; a missing parent folder makes this throw,
            // and the error is printed, not thrown.
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFile(String nom, String repertoire, byte[] contenu) {
        repertoire = verifDirName(repertoire);
        try {
            File file = getFile(nom, repertoire);
            file.createNewFile();
            // FileOutputStream truncates an existing file, so the content replaces the old data
            // rather than appending to it.
            FileOutputStream fos = new FileOutputStream(file);
            DataOutputStream dos = new DataOutputStream(fos);
            dos.write(contenu);
            fos.close();
            dos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addDir(String repertoire) {
        repertoire = verifDirName(repertoire);
        // mkdir creates only the last level, so its parent must already exist; createDir and
        // getFileSize build the chain one level at a time for this reason.
        getDir(repertoire).mkdir();
    }


    public boolean removeFile(String nom, String repertoire) {
        repertoire = verifDirName(repertoire);

        File file = getFile(nom, repertoire);

        // Supprime un fichier donné relatif au "sourcePath"

        if (file.exists())
            return file.delete();

        // Reached only when nothing exists at that path; a failed delete also returns false,
        // through the branch above.
        return false;
    }

    public boolean removeDir(String repertoire) {
        repertoire = verifDirName(repertoire);

        File dir = getDir(repertoire);

        // Supprime un dossier donné relatif au "sourcePath"
        if (dir.exists() && dir.isDirectory()) {
            // The folder is emptied first because File.delete fails on a non-empty directory.
            removeAllFileInDir(repertoire);

            return dir.delete();
        }

        return false;
    }

    public String readFile(String nom, String repertoire) {
        String readWord = "";
        repertoire = verifDirName(repertoire);

        try {

            FileInputStream fis = new FileInputStream(getFile(nom,
                    repertoire));
            DataInputStream dis = new DataInputStream(fis);
            // The buffer is sized from available() on the freshly opened stream, and the bytes are
            // decoded with the platform default charset.
            byte[] contenu = new byte[fis.available()];
            dis.read(contenu, 0, fis.available());
            readWord = new String(contenu);

            fis.close();
            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty file and a failed read both give the empty string.
        return readWord;
    }

    private void removeAllFileInDir(String repertoire) {
        repertoire = verifDirName(repertoire);

        // Supprimme tous les fichiers contenue dans un dossier situé dans le
        // "sourcePath"

        File dir = getDir(repertoire);
        if (dir.isDirectory()) {
            String[] files = dir.list();
            if (files != null) {
                // Each child name is appended to the normalized folder, which already ends in "/",
                // so "/a/" plus "b.txt" recurses on "/a/b.txt"; a plain file fails the isDirectory
                // test and is deleted directly.
                for (String file : files)

                    removeAllFileInDir(repertoire + file);
            }

            // A directory whose absolute path equals sourceDirectory is emptied but kept; every
            // other visited directory is deleted after its children.
            if (!dir.getAbsolutePath().equals(sourceDirectory))
                dir.delete();
        } else
            dir.delete();
    }

    private File getFile(String nom, String repertoire) {
        repertoire = verifDirName(repertoire);

        // Example: root "/r", folder "docs" and name "x.txt" give "/r/docs/x.txt".
        return new File(sourceDirectory + repertoire + nom);
    }

    private File getDir(String repertoire) {
        repertoire = verifDirName(repertoire);

        return new File(sourceDirectory + repertoire);
    }

    public long getFileSize(String name, String repertoire) {
        // Splitting "a/b" gives "a" and "b", so "/a" and then "/a/b" are created, parents before
        // children; empty segments from leading or doubled slashes are skipped.
        String[] tableauDossier = repertoire.split("/");
        // split never returns null; an input made only of slashes, such as "/", yields an empty
        // array, and the else branch then creates that folder directly.
        if (tableauDossier != null && tableauDossier.length != 0) {
            String repertoire_temp = "";
            for (String tableauDossier1 : tableauDossier) {
                repertoire_temp += "/" + tableauDossier1;
                if (tableauDossier1.equals(""))
                    continue;
                addDir(repertoire_temp);
            }
        } else
            addDir(repertoire);
        // The size lookup creates the folder chain as a side effect, and a missing file gives 0,
        // the same as an empty file.
        File file = getFile(name, repertoire);
        if (file.exists()) {
            return file.length();
        } else
            return 0;
    }

    public boolean createDir(String repertoire) {

        String[] tableauDossier = repertoire.split("/");
        if (tableauDossier != null && tableauDossier.length != 0) {
            String repertoire_temp = "";
            for (String tableauDossier1 : tableauDossier) {
                repertoire_temp += "/" + tableauDossier1;
                if (tableauDossier1.equals(""))
                    continue;
                addDir(repertoire_temp);
            }
        } else
            addDir(repertoire);
        // The existence check joins the path with an explicit "/" rather than verifDirName, and it
        // also returns true when the folder existed before the call.
        File file = new File(sourceDirectory + "/" + repertoire);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    public long getChecksum(String name, String repertoire) {
        FileInputStream inputStream = null;
        try {
            File file = getFile(name, repertoire);
            inputStream = new FileInputStream(file);
            CheckedInputStream checksum = new CheckedInputStream(inputStream,
                    new CRC32());
            byte[] buf = new byte[128];

            // The empty loop only drains the stream; CheckedInputStream feeds every byte it reads
            // into the CRC32, so the value is complete once read returns -1.
            while (checksum.read(buf) >= 0) {
            }

            long valChecksum = checksum.getChecksum().getValue();

            return valChecksum;

        } catch (IOException e) {
            // This also catches FileNotFoundException, so a missing file gives 0.
            return 0;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                }
            }
        }
    }

    /**
     * "" becomes "/", "a" becomes "/a/", and "/a" and "a/" also become "/a/"; the empty check runs
     * first because substring(0, 1) would throw on an empty string.
     */
    private String verifDirName(String repertoire) {
        if (repertoire.equals(""))
            repertoire = "/";
        if (!repertoire.substring(0, 1).equals("/"))
            repertoire = "/" + repertoire;
        if (!repertoire.substring(repertoire.length() - 1, repertoire.length())
                .equals("/"))
            repertoire += "/";
        return repertoire;
    }

    /* *************************************************************************** */
    /* *************************************************************************** */
    /* ** **** */
    /* ** METHODES STATIQUES **** */
    /* ** **** */
    /* *************************************************************************** */
    /* *************************************************************************** */

    /**
     * Renomme le fichier "fichier".
     *
     * @param file
     * @param nomNouveauFichier
     * @return "true" si l'action à bien été faite.
     */
    public static boolean rename(final File file,
                                 final String nomNouveauFichier) {
        // The new name is used as a whole path, not resolved against the file's own folder, so a
        // bare name is resolved against the current working directory.
        return file.renameTo(new File(nomNouveauFichier));
    }

    /**
     * Supprimme le fichier "fichier".
     *
     * @param file
     * @return "true" si l'action à bien été faite.
     */
    public static boolean removeFile(final File file) {

        // A missing file returns false; a delete that fails, for example on a non-empty directory,
        // also returns false.
        if (!file.exists())
            return false;

        return file.delete();
    }

    /**
     * Supprimme le dossier "fichier".
     *
     * @param file
     * @return "true" si l'action à bien été faite.
     */
    public static boolean removeDir(final File file) {

        if (file.exists() && file.isDirectory()) {
            // The helper deletes depth-first and removes the directory itself as its last step.
            removeAllFileInDir(file);

            return file.delete();
        }

        return false;
    }

    /**
     * Supprimme tous les fichiers compris dans le dossier "file".
     *
     * @param file
     */
    private static void removeAllFileInDir(final File file) {
        // Children are removed before their parent because delete fails on a non-empty directory;
        // if listing returns null, the entry itself is still deleted.
        if (file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                if (children != null) {
                    for (String child : children) {
                        removeAllFileInDir(new File(file, child));
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Copie un fichier existant à partir de son nom avec son chemin absolu vers
     * le même fichier mais à un autre emplacement spécifié par son nom avec son
     * chemin absolu.
     *
     * @param sourceFile       le fichier qui doit être copié
     * @param destinationFile  le fichier vers lequel le fichier source doit être copié
     * @return "true" si la copie a bien été faite.
     */
    public static boolean copierFile(final File sourceFile,
                                     final File destinationFile) {
        FileInputStream entree = null;
        FileOutputStream sortie = null;
        try {
            // Creating the destination first makes no difference when it exists, since the output
            // stream truncates it; a missing parent folder throws IOException here, which is
            // logged, and the method returns false.
            destinationFile.createNewFile();
            /* Flux de lecture du fichier à copier */
            entree = new FileInputStream(sourceFile);
            /* Flux d'écriture du fichier copié */
            sortie = new FileOutputStream(destinationFile);

            final int buffersize = 512 * 1024;
            byte[] buffer = new byte[buffersize]; // Lecture par segment de 512 Ko

            int count;
            // Only count bytes are written per pass; a 1.2 MiB file takes reads of 512, 512 and
            // about 205 KiB.
            while ((count = entree.read(buffer)) != -1)
                sortie.write(buffer, 0, count);

            return true;

        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            return false;
        } finally {
            // Each close has its own catch, so a stream left null by an earlier failure, or a
            // close that fails, does not stop the other stream from closing.
            try {
                entree.close();
            } catch (Exception e1) {
            }
            try {
                sortie.close();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Collects the regular files of the whole tree; every entry that is not a file is descended
     * into as a folder, and the HashSet keeps no order.
     */
    private static Collection<File> listFileTree(File directory) {
        Set<File> fileTree = new HashSet<File>();

        for (File entry : directory.listFiles()) {
            if (entry.isFile())
                fileTree.add(entry);
            else
                fileTree.addAll(listFileTree(entry));
        }
        return fileTree;
    }



    /**
     * Fournie la taille occupée par un dossier.
     *
     * @param pathDirectory
     * @param ignor         "true" l'espace occupé par les ressources est ignoré (non inclu
     *                      dans la taille).
     * @return "0" si le chemin n'est pas un dossier.
     */
    public static long getFolderSize(File pathDirectory, boolean ignor) {
        long fileLenth = 0;

        // Example: a folder with a 10-byte file and a "ressource" subfolder holding 90 bytes gives
        // 10 when ignor is true and 100 otherwise; the name check applies at every depth, and a
        // non-directory argument gives 0.
        if (pathDirectory.isDirectory())

            for (File file : pathDirectory.listFiles())
                if (file.isFile())
                    fileLenth += file.length();
                else if (file.getName().equals("ressource") && ignor)
                    continue;
                else
                    fileLenth += getFolderSize(file, ignor);

        return fileLenth;
    }



    /**
     * Fournie la taille de mémoire du téléphone restant disponible.
     *
     * @return la taille restante disponible (en megabyte).
     */
    public static float getAvailableSpace(Context context) {
        StatFs stat = new StatFs(StorageHelper.getExternalStorageDir(context));
        // The cast to long comes before the multiplication, so the product of the two ints cannot
        // overflow; 4096-byte blocks with 262144 free give 1073741824 bytes.
        long size = (long) stat.getBlockSize() * stat.getAvailableBlocks();
        // Integer division truncates to whole megabytes before the float conversion, so 1073741824
        // becomes 1024 and any fraction of a megabyte is dropped.
        size /= 1024 * 1024;

        // Logged at error level with an empty tag.
        Log.e("", "Available MB : " + size);

        return size;
    }

}
