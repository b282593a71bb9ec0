/*
 * Adds a pull-to-refresh header and a load-more footer to a ListView. onTouchEvent follows a
 * downward drag from the top of the list and moves the header through its top padding, stepping
 * mRefreshState from done through pull and release to refreshing. refresh() and loadMore() are the
 * only places that call the listener, and each is blocked by state that only onRefreshComplete or
 * onLoadMoreComplete resets. Scroll callbacks go to this view itself, so setting another
 * OnScrollListener replaces the load-more trigger.
 */
package com.evsatro.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down-to-refresh and load-more at the bottom. Pulling the top of the list
 * down past the header's height and letting go calls onRefresh; scrolling to the last row (or
 * tapping the footer) calls onLoadMore. The owner reports the end of each with onRefreshComplete
 * and onLoadMoreComplete; until then no second call of the same kind is made.
 */
public class DragListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The header states are: done (hidden), pull (shown but not far enough), release (far enough,
     * so lifting the finger refreshes) and refreshing (held open until onRefreshComplete).
     */
    private static final int STATE_DONE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;
    /** Pull distance is halved, so the header follows the finger at half speed. */
    private static final int PULL_RATIO = 2;

    /** Holds the header text; its top padding slides the text in and out of view. */
    private final LinearLayout mHeaderBox;
    private final TextView mHeader;
    private final TextView mFooter;
    /**
     * This is the natural height of the header text, measured once before layout. It is both the
     * padding that hides the header and the pull distance needed to reach release.
     */
    private final int mHeaderHeight;

    private int mRefreshState = STATE_DONE;
    private boolean mLoadingMore;
    private boolean mNoMore;
    /**
     * True while the current gesture counts as a pull, that is, while position 0 (the header) has
     * been on screen since the touch began or since the gesture reached it.
     */
    private boolean mTracking;
    private float mStartY;
    private OnRefreshLoadingMoreListener mListener;

    public interface OnRefreshLoadingMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = createTip(context);
        mHeader.setText("下拉刷新");
        // The header is measured with no limits so its height is known before the list lays it
        // out.
        mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeader.getMeasuredHeight();
        mHeaderBox = new LinearLayout(context);
        mHeaderBox.setOrientation(LinearLayout.VERTICAL);
        mHeaderBox.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHeaderBox.addView(mHeader, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A negative top padding equal to the header's height pushes the text above the header
        // box, which hides it.
        setHeaderTop(-mHeaderHeight);
        // The header is not selectable, and ListView positions count it as position 0.
        addHeaderView(mHeaderBox, null, false);

        mFooter = createTip(context);
        mFooter.setText("加载更多");
        mFooter.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Tapping the footer goes through the same guards as reaching the end by scrolling.
        mFooter.setOnClickListener(v -> loadMore());
        addFooterView(mFooter, null, false);

        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshLoadingMoreListener listener) {
        mListener = listener;
    }

    /** The refresh has finished: the header hides again. */
    public void onRefreshComplete() {
        mRefreshState = STATE_DONE;
        mHeader.setText("下拉刷新");
        setHeaderTop(-mHeaderHeight);
    }

    /**
     * Loading has finished; with isNoMore true the footer says there is nothing left and load
     * more is not offered again until the next call with false.
     */
    public void onLoadMoreComplete(boolean isNoMore) {
        mLoadingMore = false;
        mNoMore = isNoMore;
        mFooter.setText(isNoMore ? "没有更多了" : "加载更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A pull can start only when position 0, the header, is on screen.
                mTracking = getFirstVisiblePosition() == 0;
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If the list was scrolled down at ACTION_DOWN and has now reached the top, the
                // pull is measured from this point instead of from the first touch.
                if (!mTracking && getFirstVisiblePosition() == 0) {
                    mTracking = true;
                    mStartY = ev.getY();
                }
                // While a refresh is running, moves fall through to normal scrolling.
                if (mTracking && mRefreshState != STATE_REFRESHING) {
                    // For example, a finger 130 px below mStartY gives a pull of 65. With a 48 px
                    // header that is release, and a padding of 17 shows the whole header with 17
                    // px of space above it.
                    int pull = (int) (ev.getY() - mStartY) / PULL_RATIO;
                    if (pull > 0) {
                        mRefreshState = pull >= mHeaderHeight ? STATE_RELEASE : STATE_PULL;
                        mHeader.setText(mRefreshState == STATE_RELEASE ? "松开刷新" : "下拉刷新");
                        setHeaderTop(pull - mHeaderHeight);
                        // This keeps the header at the top while it grows, and returning true
                        // stops ListView from also scrolling for this move.
                        setSelection(0);
                        return true;
                    } else if (mRefreshState != STATE_DONE) {
                        mRefreshState = STATE_DONE;
                        setHeaderTop(-mHeaderHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                // Only a release past the header height refreshes; a shorter pull snaps the header
                // shut.
                if (mRefreshState == STATE_RELEASE) {
                    refresh();
                } else if (mRefreshState == STATE_PULL) {
                    mRefreshState = STATE_DONE;
                    setHeaderTop(-mHeaderHeight);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and the footer, so this fires when scrolling stops with the
        // footer, the last position, on screen.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void refresh() {
        mRefreshState = STATE_REFRESHING;
        mHeader.setText("正在刷新...");
        setHeaderTop(0);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void loadMore() {
        // Rows other than the header and the footer
        int rows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        // No load starts while one is running, after onLoadMoreComplete(true), during a refresh,
        // or when the list has no rows of its own, so an empty list shows the footer without
        // loading.
        if (mLoadingMore || mNoMore || mRefreshState == STATE_REFRESHING || rows <= 0) {
            return;
        }
        mLoadingMore = true;
        mFooter.setText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private void setHeaderTop(int top) {
        // Only the top padding changes; the other sides stay 0.
        mHeaderBox.setPadding(0, top, 0, 0);
    }

    private TextView createTip(Context context) {
        TextView tv = new TextView(context);
        // 12 dp above and below the text, converted to px.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, padding, 0, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#999999"));
        return tv;
    }
}
