package com.talrorel.photocollageframes.base;

/**
 * Folder and extra names shared by the editor, the saver and the preview.
 */
public class AppConfig {
    // The app's folder under external storage; ImageFileUtils.getAppDirectory creates it.
    public static final String appFolder = "/PhotoCollageFrames";
    public static final String pathSeparator = "/";
    // The same folder as appFolder, written relative to the external storage root.
    public static final String photoFolder = "PhotoCollageFrames/";
    // Asset folders.
    public static final String stickerFolder = "sticker/";
    /**
     * Asset folder paths end in the separator, so a file name is appended directly.
     */
    public static final String idealFolder = "ideal/";
    // The intent extra that carries the saved file's path to PreviewActivity.
    public static final String extraPath = "extra_path";
}
