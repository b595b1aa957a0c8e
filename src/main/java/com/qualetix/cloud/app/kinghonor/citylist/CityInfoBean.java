/*
 * Holds a list of city entries, each with a display name, a pinyin form and an id string. Each
 * entry implements the indexable-list library's entity contract, so the library can read the name
 * it groups by and write back that name and its pinyin form.
 */
package com.qualetix.cloud.app.kinghonor.citylist;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityInfoBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements IndexableEntity {

        private String cityname;
        private String pyName;
        private String weathercnid;

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getPyName() {
            return pyName;
        }

        public void setPyName(String pyName) {
            this.pyName = pyName;
        }

        public String getWeathercnid() {
            return weathercnid;
        }

        public void setWeathercnid(String weathercnid) {
            this.weathercnid = weathercnid;
        }

        @Override
        public String getFieldIndexBy() {
            return cityname;
        }

        @Override
        public void setFieldIndexBy(String indexField) {
            this.cityname = indexField;
        }

        @Override
        public void setFieldPinyinIndexBy(String pyField) {
            this.pyName = pyField;
        }
    }
}
