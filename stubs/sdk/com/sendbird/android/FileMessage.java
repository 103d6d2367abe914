/*
 * Stand-in for the Sendbird chat SDK's file message (com.sendbird.android.FileMessage, v3), which is
 * not served: a BaseMessage carrying a local file (name, mime type, size) and the thumbnail sizes
 * asked for it. With no server, the url is the file's own path.
 */
package com.sendbird.android;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileMessage extends BaseMessage {

    /** A thumbnail the sender asks the server to make (largest width and height). */
    public static class ThumbnailSize {
        private final int maxWidth;
        private final int maxHeight;

        public ThumbnailSize(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        public int getMaxWidth() {
            return maxWidth;
        }

        public int getMaxHeight() {
            return maxHeight;
        }
    }

    private final File file;
    private final String name;
    private final String type;
    private final int size;
    private final List<ThumbnailSize> thumbnailSizes;

    FileMessage(String channelUrl, User sender, File file, String name, String type, int size, List<ThumbnailSize> thumbnailSizes) {
        super(channelUrl, sender);
        this.file = file;
        this.name = name;
        this.type = type;
        this.size = size;
        this.thumbnailSizes = thumbnailSizes == null ? new ArrayList<ThumbnailSize>() : thumbnailSizes;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return file == null ? "" : file.getAbsolutePath();
    }

    public List<ThumbnailSize> getRequestedThumbnailSizes() {
        return thumbnailSizes;
    }
}
