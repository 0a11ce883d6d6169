/*
 * Holds a store evaluation response as a tree of plain objects with no logic of their own. The top
 * level carries one data object, data carries a list of rows, and each row pairs one store with
 * one employee, together with the customer's comment, the rating rules and the star-label texts.
 * The field names match the keys in the sample records kept in the existing comments. Every getter
 * returns the stored reference as it is, so lists and nested objects are shared with the caller
 * and stay null when they were never set.
 */
package lannovel.china.com.chinaresourceground.bean.evaluate;

import com.app.common.bean.BaseBean;

import java.util.List;

/**
 * 宿舍评分实体类
 */

public class StoreEvaluateResponseBean extends BaseBean{

    /**
     * Root of the tree; it is null until setData is called, so code reaching getData().getRows()
     * must check both levels for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper holding only the rows list; an empty list and a null list stay distinct, because
     * nothing here replaces null with an empty list.
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One evaluated store and employee pair. The ids are primitive longs, so a record without
         * them reads as 0 rather than null, while every String and list field stays null when it
         * is absent.
         */
        public static class RowsBean {
            /**
             * employeeId : 1356
             * commentRuleList : [{"ruleScore":2,"labelTypeList":[{"meaning":"环境卫生差","labelId":"128","value":"128","labelScore":"0"},{"meaning":"空气差","labelId":"129","value":"129","labelScore":"0"},{"meaning":"设施设备少","labelId":"130","value":"130","labelScore":"0"},{"meaning":"交通不通畅","labelId":"131","value":"131","labelScore":"0"},{"meaning":"人员多","labelId":"132","value":"132","labelScore":"0"},{"meaning":"噪音污染","labelId":"133","value":"133","labelScore":"0"}],"ruleScoreMeaning":"不满意"}]
             * storeId : 6
             * customerComment : {"anonymousFlag":"","description":"没有什么好说的","score":0,"labelTypeList":[]}
             * storeName : 宿舍六
             * positionTypeMeaning : 保洁
             * summaryScore : 2.0
             * labelStarMeaningList : [{"labelScoreMeaning":"l11","labelScore":2}]
             */

            private long employeeId;
            private long storeId;
            private CustomerCommentBean customerComment;
            /**
             * employeeName, storeAddress, storePictureUrl and personPictureUrl do not appear in
             * the sample record above, so a row may lack them and their getters then return null.
             */
            private String employeeName;
            private String storeName;
            private String storeAddress;
            private String storePictureUrl;
            private String positionTypeMeaning;
            private String personPictureUrl;
            /**
             * Kept as text although the sample shows a decimal such as 2.0, so code that compares
             * or averages scores must parse it first and handle null or non-numeric text.
             */
            private String summaryScore;
            /**
             * Each entry pairs one rule score with the labels offered at that score; see
             * CommentRuleListBean.
             */
            private List<CommentRuleListBean> commentRuleList;
            /**
             * Score-to-text pairs, for example labelScore 2 shown with its labelScoreMeaning text.
             */
            private List<LabelStarMeaningList> labelStarMeaningList;

            public String getPersonPictureUrl() {
                return personPictureUrl;
            }

            public void setPersonPictureUrl(String personPictureUrl) {
                this.personPictureUrl = personPictureUrl;
            }

            public List<LabelStarMeaningList> getLabelStarMeaningList() {
                return labelStarMeaningList;
            }

            public void setLabelStarMeaningList(List<LabelStarMeaningList> labelStarMeaningList) {
                this.labelStarMeaningList = labelStarMeaningList;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public String getPositionTypeMeaning() {
                return positionTypeMeaning;
            }

            public void setPositionTypeMeaning(String positionTypeMeaning) {
                this.positionTypeMeaning = positionTypeMeaning;
            }


            public long getEmployeeId() {
                return employeeId;
            }

            public void setEmployeeId(long employeeId) {
                this.employeeId = employeeId;
            }

            public String getSummaryScore() {
                return summaryScore;
            }

            public void setSummaryScore(String summaryScore) {
                this.summaryScore = summaryScore;
            }

            public CustomerCommentBean getCustomerComment() {
                return customerComment;
            }

            public void setCustomerComment(CustomerCommentBean customerComment) {
                this.customerComment = customerComment;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public long getStoreId() {
                return storeId;
            }

            public void setStoreId(long storeId) {
                this.storeId = storeId;
            }

            public String getStorePictureUrl() {
                return storePictureUrl;
            }

            public void setStorePictureUrl(String storePictureUrl) {
                this.storePictureUrl = storePictureUrl;
            }

            public List<CommentRuleListBean> getCommentRuleList() {
                return commentRuleList;
            }

            public void setCommentRuleList(List<CommentRuleListBean> commentRuleList) {
                this.commentRuleList = commentRuleList;
            }


            /**
             * A small pair of a score and its display text; labelScore is an int, so a value that
             * was never set reads as 0.
             */
            public static class LabelStarMeaningList{
                /**
                 * labelScoreMeaning : l11
                 * labelScore : 2
                 */

                private String labelScoreMeaning;
                private int labelScore;

                public int getLabelScore() {
                    return labelScore;
                }

                public void setLabelScore(int labelScore) {
                    this.labelScore = labelScore;
                }

                public String getLabelScoreMeaning() {
                    return labelScoreMeaning;
                }

                public void setLabelScoreMeaning(String labelScoreMeaning) {
                    this.labelScoreMeaning = labelScoreMeaning;
                }
            }
            /**
             * One rating level: an int ruleScore, its display text and the list of labels that can
             * be chosen at that level. The text is kept as given and is not derived from the score
             * here, so the two can disagree if only one of them is set.
             */
            public static class CommentRuleListBean {
                /**
                 * ruleScore : 2
                 * labelTypeList : [{"meaning":"环境卫生差","labelId":"128","value":"128","labelScore":"0"},{"meaning":"空气差","labelId":"129","value":"129","labelScore":"0"},{"meaning":"设施设备少","labelId":"130","value":"130","labelScore":"0"},{"meaning":"交通不通畅","labelId":"131","value":"131","labelScore":"0"},{"meaning":"人员多","labelId":"132","value":"132","labelScore":"0"},{"meaning":"噪音污染","labelId":"133","value":"133","labelScore":"0"}]
                 * ruleScoreMeaning : 不满意
                 */

                private int ruleScore;
                private String ruleScoreMeaning;
                /**
                 * The same LabelTypeListBean type is reused for CustomerCommentBean.labelTypeList,
                 * so the labels a rule offers and the labels a customer chose have one shape and
                 * can be matched by labelId or value.
                 */
                private List<LabelTypeListBean> labelTypeList;

                public int getRuleScore() {
                    return ruleScore;
                }

                public void setRuleScore(int ruleScore) {
                    this.ruleScore = ruleScore;
                }

                public List<LabelTypeListBean> getLabelTypeList() {
                    return labelTypeList;
                }

                public void setLabelTypeList(List<LabelTypeListBean> labelTypeList) {
                    this.labelTypeList = labelTypeList;
                }

                public String getRuleScoreMeaning() {
                    return ruleScoreMeaning;
                }

                public void setRuleScoreMeaning(String ruleScoreMeaning) {
                    this.ruleScoreMeaning = ruleScoreMeaning;
                }

                /**
                 * One selectable label. labelId and value are separate Strings, and nothing here
                 * keeps them equal, so code that looks labels up should match on one of them
                 * consistently, comparing as text, for example "128".equals(labelId).
                 */
                public static class LabelTypeListBean {
                    /**
                     * meaning : 环境卫生差
                     * labelId : 128
                     * value : 128
                     * labelScore : 0
                     */
                    private String labelId;
                    /**
                     * An int, so a label whose score was never set reads as 0, the same as a real
                     * score of 0.
                     */
                    private int labelScore;
                    private String value;
                    private String meaning;

                    public String getLabelId() {
                        return labelId;
                    }

                    public void setLabelId(String labelId) {
                        this.labelId = labelId;
                    }

                    public int getLabelScore() {
                        return labelScore;
                    }

                    public void setLabelScore(int labelScore) {
                        this.labelScore = labelScore;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getMeaning() {
                        return meaning;
                    }

                    public void setMeaning(String meaning) {
                        this.meaning = meaning;
                    }
                }
            }

            /**
             * The customer's own comment on the row: free text, an int score, the chosen labels,
             * and rewardAmount and commentDate held as plain Strings that this class never parses.
             */
            public static class CustomerCommentBean {
                /**
                 * anonymousFlag :
                 * description : 没有什么好说的
                 * score : 0
                 * labelTypeList : []
                 */

                private String anonymousFlag;
                private String description;
                /**
                 * Not in the sample above; it is a String, so it must be parsed before any
                 * arithmetic, and it is null when never set.
                 */
                private String rewardAmount;
                private String commentDate;
                /**
                 * The explicit =0 matches the int default, so a comment that was never scored
                 * reads the same as a real zero score.
                 */
                private int score=0;
                /**
                 * Typed as the rule's label class, so chosen labels carry the same fields as
                 * offered ones; empty in the sample, and null if never set.
                 */
                private List<CommentRuleListBean.LabelTypeListBean> labelTypeList;

                public String getRewardAmount() {
                    return rewardAmount;
                }

                public void setRewardAmount(String rewardAmount) {
                    this.rewardAmount = rewardAmount;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public String getAnonymousFlag() {
                    return anonymousFlag;
                }

                public void setAnonymousFlag(String anonymousFlag) {
                    this.anonymousFlag = anonymousFlag;
                }

                public String getCommentDate() {
                    return commentDate;
                }

                public void setCommentDate(String commentDate) {
                    this.commentDate = commentDate;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public List<CommentRuleListBean.LabelTypeListBean> getLabelTypeList() {
                    return labelTypeList;
                }

                public void setLabelTypeList(List<CommentRuleListBean.LabelTypeListBean> labelTypeList) {
                    this.labelTypeList = labelTypeList;
                }
            }
        }
    }
}
