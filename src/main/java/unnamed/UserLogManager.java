package unnamed;

import java.io.File;

public final class UserLogManager {

    public final FileStore fileStore;
    public UserLogger logger;

    /**
     * Shared instance whose close does nothing, so closing it any number of times is harmless.
     */
    public static final NoOpLogger NO_OP_LOGGER = new NoOpLogger();


    /**
     * Initialize a UserLogManager
     *
     * @param fileStore the file store
     */
    public UserLogManager(FileStore fileStore) {
        this.fileStore = fileStore;
        this.logger = NO_OP_LOGGER;
    }

    /**
     * Initialize a UserLogManager
     *
     * @param fileStore the file store
     * @param userId the id of the user
     */
    public UserLogManager(FileStore fileStore, String userId) {
        this(fileStore);
        setUserId(userId);
    }

    /**
     * Set the active user id
     *
     * @param userId the id of the user
     */
    public final void setUserId(String userId) {
        // The current logger is always closed first, even when userId is null, so at most one log
        // file stays open.
        logger.close();
        logger = NO_OP_LOGGER;

        // A null id leaves logging off through the no-op logger.
        if (userId == null) {
            return;
        }

        File logFile = fileStore.getFile(userId, "userlog");

        logger = new FileUserLogger(logFile);
    }

    public static final class NoOpLogger implements UserLogger {
        @Override
        public final void log(long timestamp, String namespace) {
        }

        @Override
        public final String getUserId() {
            return null;
        }

        @Override
        public final void close() {
        }
    }
}
