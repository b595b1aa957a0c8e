/*
 * Stand-in for the indexed-list library (me.yokeyword.indexablerv), which no registry serves.
 * Written from the app's calls only: the app's view holders for titles and entries, and the data,
 * sorted under the first letter of each entry's pinyin (pinyin4j, with ü as v and the place-name
 * reading of the characters in PLACE_READINGS).
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    /** Characters that place names read otherwise than pinyin4j's first reading. */
    private static final Map<Character, String> PLACE_READINGS = new HashMap<>();

    static {
        String[] readings = {"长chang", "重chong", "都du", "厦xia", "什shi", "那na", "行hang", "坻di", "仔zai"};
        for (String reading : readings) {
            PLACE_READINGS.put(reading.charAt(0), reading.substring(1));
        }
    }

    private List<EntityWrapper<T>> rows = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Sorts the data under its letters; the callback runs once the list has been laid out.
     */
    public void setDatas(List<T> datas, final IndexCallback<T> callback) {
        final List<EntityWrapper<T>> entries = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            String pinyin = pinyinOf(entity.getFieldIndexBy());
            entity.setFieldPinyinIndexBy(pinyin);
            entries.add(new EntityWrapper<>(letterOf(pinyin), entity, i));
        }
        Collections.sort(entries, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                return compareLetters(a.indexTitle, b.indexTitle);
            }
        });
        rows = new ArrayList<>();
        for (EntityWrapper<T> entry : entries) {
            if (rows.isEmpty() || !rows.get(rows.size() - 1).indexTitle.equals(entry.indexTitle)) {
                rows.add(new EntityWrapper<T>(entry.indexTitle, null, -1));
            }
            rows.add(entry);
        }
        layout.showRows();
        if (callback != null) {
            layout.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinished(entries);
                }
            });
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    int rowCount() {
        return rows.size();
    }

    boolean isTitle(int position) {
        return rows.get(position).isTitle();
    }

    void bind(final RecyclerView.ViewHolder holder, final int position) {
        final EntityWrapper<T> row = rows.get(position);
        if (row.isTitle()) {
            onBindTitleViewHolder(holder, row.indexTitle);
            return;
        }
        onBindContentViewHolder(holder, row.data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentClickListener != null) {
                    contentClickListener.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), row.data);
                }
            }
        });
    }

    /** Letters first, A to Z, then "#" for names that don't start with one. */
    private static int compareLetters(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        return a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b);
    }

    private static String letterOf(String pinyin) {
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static String pinyinOf(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (PLACE_READINGS.containsKey(c)) {
                pinyin.append(PLACE_READINGS.get(c));
                continue;
            }
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // LOWERCASE without tones, ü as v, is a valid combination
            }
            pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c).toLowerCase() : readings[0]);
        }
        return pinyin.toString();
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
