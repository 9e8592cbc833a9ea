/*
 * Holds one band configuration response, from the bundled file or the remote source.
 * BandConfigLoader acts on it only when code is 0. It upserts each list entry by id, prefixing
 * logo names with url, then deletes the ids in deleted and stores v as the config version. @Keep
 * preserves the class and its members under code shrinking.
 */
package com.dravelio.ring.common.ble.config;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 手表配置
 */
@Keep
public class BandConfig {
    /**
     * Prefix joined to each logo file name with no separator added; when empty, names are used
     * unchanged.
     */
    private String url;
    private int code;
    /**
     * Config version, saved after a successful apply and sent with the next remote fetch.
     */
    private int v;
    private List<ListBean> list;
    /**
     * Band ids to remove; each is passed to the repository's deleteByType after the list is
     * applied.
     */
    private List<Integer> deleted;

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<Integer> getDeleted() {
        return deleted;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setDeleted(List<Integer> deleted) {
        this.deleted = deleted;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    @Keep
    public static class ListBean {
        private int id;
        private String name;
        private String version;
        /**
         * Compared as an int with the saved update time and widened to long when stored.
         */
        private int updated_at;
        private int mcu;
        private String chip;
        /**
         * The loader replaces each name in this list in place with the joined URL before storing
         * it.
         */
        private List<String> logo;
        private List<Integer> colors;
        private int pid;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public int getMcu() {
            return mcu;
        }

        public String getChip() {
            return chip;
        }

        public List<String> getLogo() {
            return logo;
        }

        public List<Integer> getColors() {
            return colors;
        }

        public int getPid() {
            return pid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public void setMcu(int mcu) {
            this.mcu = mcu;
        }

        public void setChip(String chip) {
            this.chip = chip;
        }

        public void setLogo(List<String> logo) {
            this.logo = logo;
        }

        public void setColors(List<Integer> colors) {
            this.colors = colors;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
    }
}
