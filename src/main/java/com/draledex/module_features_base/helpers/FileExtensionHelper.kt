/*
 * Holds file extension tables: a flat list written with leading dots, and one enum per kind of
 * media whose entries store an undotted extension and offer a contains check. Each contains
 * compares with ==, so it is case-sensitive, and FileHelper and ImagePreprocessor lowercase
 * File.extension before calling it. Every enum implements the empty FileExtension interface, which
 * gives them a common type.
 */
package com.draledex.module_features_base.helpers

class FileExtensionHelper {

    companion object {
        /**
         * Entries keep the leading dot, while the enum values and File.extension have none, so a
         * bare extension such as pdf is not an element of this list.
         */
        val ACCEPTED_EXTENSION_FILE: List<String> = listOf(
            ".7z",
            ".accdb",
            ".bmp",
            ".csv",
            ".doc",
            ".docx",
            ".gif",
            ".jpeg",
            ".jpg",
            ".mdb",
            ".mml",
            ".mpp",
            ".odb",
            ".odc",
            ".odf",
            ".odg",
            ".odi",
            ".odp",
            ".ods",
            ".odt",
            ".one",
            ".pdf",
            ".png",
            ".ppt",
            ".pptx",
            ".pub",
            ".rar",
            ".rtf",
            ".sxc",
            ".sxd",
            ".sxi",
            ".sxw",
            ".tif",
            ".txt",
            ".vsdx",
            ".xls",
            ".xlsx",
            ".zip",
        )

        enum class AudioFileExtension(val extension: String): FileExtension {
            WAV("wav"),
            MP3("mp3"),
            WEBM("webm");

            companion object {
                /**
                 * Scans every entry without stopping early and returns true if any extension
                 * equals value exactly; WAV in capitals or an empty string returns false.
                 */
                fun contains(value: String): Boolean {
                    var contains = false

                    AudioFileExtension.values().forEach { fileExtension ->
                        if (fileExtension.extension == value) contains = true
                    }

                    return contains
                }
            }
        }

        /**
         * Still images only; gif is in AnimatedImageFileExtension, so FileHelper.isImageFileType
         * returns false for a .gif file.
         */
        enum class ImageFileExtension(val extension: String): FileExtension {
            PNG("png"),
            JPG("jpg"),
            JPEG("jpeg"),
            TIF("tif"),
            BMP("bmp");

            companion object {
                /**
                 * Same exact-match scan as AudioFileExtension.contains; callers lowercase first,
                 * so JPG and jpg both match, and jpg and jpeg each need their own entry.
                 */
                fun contains(value: String): Boolean {
                    var contains = false

                    ImageFileExtension.values().forEach { fileExtension ->
                        if (fileExtension.extension == value) contains = true
                    }

                    return contains
                }
            }
        }

        /**
         * contains does no aliasing, so mpeg and mpg each need their own entry.
         */
        enum class VideoFileExtension(val extension: String): FileExtension {
            AVI("avi"),
            MKV("mkv"),
            MPEG("mpeg"),
            MPG("mpg"),
            MP4("mp4");

            companion object {
                fun contains(value: String): Boolean {
                    var contains = false

                    VideoFileExtension.values().forEach { fileExtension ->
                        if (fileExtension.extension == value) contains = true
                    }

                    return contains
                }
            }
        }

        /**
         * SEVEN_Z holds 7z, which starts with a digit and so cannot itself be an enum constant
         * name.
         */
        enum class CompressionFileExtension(val extension: String): FileExtension {
            ZIP("zip"),
            RAR("rar"),
            SEVEN_Z("7z");

            companion object {
                fun contains(value: String): Boolean {
                    var contains = false

                    CompressionFileExtension.values().forEach { fileExtension ->
                        if (fileExtension.extension == value) contains = true
                    }

                    return contains
                }
            }
        }

        /**
         * FileHelper.isPdfFileType compares against PDF alone and does not call this enum's
         * contains.
         */
        enum class DocFileExtension(val extension: String): FileExtension {
            PDF("pdf"),
            XLS("xls"),
            XLSX("xlsx"),
            DOC("doc"),
            DOCX("docx"),
            PPT("ppt"),
            PPTX("pptx"),
            TXT("txt"),
            RTF("rtf"),
            PUB("pub"),
            CSV("csv");

            companion object {
                fun contains(value: String): Boolean {
                    var contains = false

                    DocFileExtension.values().forEach { fileExtension ->
                        if (fileExtension.extension == value) contains = true
                    }

                    return contains
                }
            }
        }

        /**
         * contains compares exactly, so WEBP matches only the text WebP as stored, while the other
         * entries are lowercase.
         */
        enum class AnimatedImageFileExtension(val extension: String): FileExtension {
            GIF("gif"),
            APNG("apng"),
            MNG("mng"),
            WEBP("WebP"),
            FLIF("flif");

            companion object {
                fun contains(value: String): Boolean {
                    var contains = false

                    AnimatedImageFileExtension.values().forEach { fileExtension ->
                        if (fileExtension.extension == value) contains = true
                    }

                    return contains
                }
            }
        }
    }

    /**
     * Marker interface with no members, implemented by every extension enum above.
     */
    interface FileExtension
}
