/*
 * Stand-in for the indexed-list library (me.yokeyword.indexablerv), which no registry serves.
 * Written from the app's calls only. An entry of the list: indexed by a field whose pinyin the
 * list works out (pinyin4j) and hands back.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
