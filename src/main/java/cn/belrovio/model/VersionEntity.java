/*
 * Serializable holder for update metadata: a description, a download value, the current version
 * and a minimum version, all kept as strings with no parsing or comparison here.
 */
package cn.belrovio.model;

import java.io.Serializable;

public class VersionEntity implements Serializable{

    private String desc;
    private String download;
    private String version;
    private String minVersion;

    public String getDesc() {
        return desc;
    }

    public String getDownload() {
        return download;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
