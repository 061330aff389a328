/*
 * Holds one game download's data. The caller fills the game fields and the URL.
 * TasksManager.addTask sets the path, and TasksManager.start sets the id. DownloadHelper reads
 * mobileDownloadAllowed to decide whether resuming needs a prompt.
 */
package com.quasanex.app.huov7.down;

/** A game download: its FileDownloader id, the game, the APK's url and path. */
public class TasksManagerModel {
    /**
     * Stays 0 until start() stores the FileDownloader task id.
     */
    private int id;
    /**
     * The key for every TasksManager lookup and the APK file name, so it must be set before the
     * model is added.
     */
    private String gameId;
    private String gameIcon;
    private String gameName;
    private String gameDesc;
    private String downloadUrl;
    /**
     * Stays null until TasksManager.addTask fills it.
     */
    private String path;
    /** 1 when the download may go on over mobile data without asking, 0 otherwise. */
    private int mobileDownloadAllowed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMobileDownloadAllowed() {
        return mobileDownloadAllowed;
    }

    public void setMobileDownloadAllowed(int mobileDownloadAllowed) {
        this.mobileDownloadAllowed = mobileDownloadAllowed;
    }
}
