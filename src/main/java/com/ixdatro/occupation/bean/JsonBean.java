/*
 * One province from the bundled JSON, with its cities and each city's area strings. As
 * IPickerViewData it supplies its name as the text a picker shows for it.
 */
package com.ixdatro.occupation.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * assets/province.json 的省份: [{"name":..,"cityList":[{"name":..,"area":[..]}]}]
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
