/*
 * Groups of technologies parsed by Gson. Each group supplies its typeName as the picker text, and
 * its technologyList holds the techName entries under that group.
 */
package com.ixdatro.occupation.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * checkTechnology 的返回: 每组 {typeName, technologyList:[{techName}]}
 */
public class SkillLanguageResult {
    private String resultCode;
    private String message;
    private List<ResultBean> result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements IPickerViewData {
        // 分组名称，作为选择器第一级的文字
        private String typeName;
        /**
         * Null when the group's JSON has no technologyList key; an empty array gives an empty list
         * instead.
         */
        private List<TechnologyListBean> technologyList;

        public List<TechnologyListBean> getTechnologyList() {
            return technologyList;
        }

        @Override
        public String getPickerViewText() {
            return typeName;
        }

        public static class TechnologyListBean {
            private String techName;

            public String getTechName() {
                return techName;
            }
        }
    }
}
