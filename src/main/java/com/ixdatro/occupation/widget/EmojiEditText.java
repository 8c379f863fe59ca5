/*
 * EditText whose constructor adds a filter that drops emoji code points from each insertion, typed
 * or pasted. Filters already set in the layout are kept and run first.
 */
package com.ixdatro.occupation.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * 不能输入表情符号的 EditText
 */
public class EmojiEditText extends AppCompatEditText {

    // 去掉输入中的表情字符，没有表情时返回 null（原样接受）
    private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        // sb stays null until the first emoji, so input without emoji builds nothing.
        StringBuilder sb = null;
        int i = start;
        while (i < end) {
            // Stepping by code point rather than by char keeps both halves of a surrogate pair
            // together; U+1F600, for example, takes 2 chars.
            int cp = Character.codePointAt(source, i);
            int n = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (sb == null) {
                    // On the first emoji, copy everything before it; after that, only non-emoji
                    // parts are appended, so "a😀b" becomes "ab".
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.append(source, i, i + n);
            }
            i += n;
        }
        return sb;
    };

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 保留布局里设置的过滤器（如 maxLength）
        InputFilter[] old = getFilters();
        // The emoji filter goes last, after any filters copied from the layout, such as maxLength.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = EMOJI_FILTER;
        setFilters(filters);
    }

    private static boolean isEmoji(int cp) {
        // The joiner, the keycap mark and the variation selector are in the list too, so pieces
        // left over from a composed emoji are removed as well.
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // 表情、图形符号、国旗字母等（代理对）
                || (cp >= 0x2600 && cp <= 0x27BF)  // 杂项符号、装饰符号
                || (cp >= 0x2300 && cp <= 0x23FF)  // 杂项技术符号（⌚ ⏰ 等）
                || (cp >= 0x2B00 && cp <= 0x2BFF)  // 箭头、⭐ 等
                || cp == 0x200D || cp == 0x20E3 || cp == 0xFE0F; // 连接符、键帽、变体选择符
    }
}
