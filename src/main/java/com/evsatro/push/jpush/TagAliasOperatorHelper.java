/*
 * Maps one operation record onto the matching JPush alias or tag call. The helper keeps no state
 * of its own, so the shared instance only gives callers a single entry point. Results arrive later
 * from JPush under the sequence number the caller passed in, so a caller that wants to match each
 * result to its request must use distinct sequences.
 */
package com.evsatro.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Runs JPush alias and tag operations. The sequence number is handed to JPush, which reports the
 * result of each operation under it.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * One operation: action (ACTION_*), the alias for ACTION_SET, and whether it works on the
     * alias or on the tags.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    /**
     * Alias operations accept set, delete and get, and tag operations accept clean and get. Any
     * other pairing, such as ACTION_SET with isAliasAction false, falls through both switches and
     * sends nothing to JPush.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, bean.alias);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    break;
            }
        } else {
            switch (bean.action) {
                case ACTION_CLEAN:
                    JPushInterface.cleanTags(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAllTags(context, sequence);
                    break;
            }
        }
    }
}
