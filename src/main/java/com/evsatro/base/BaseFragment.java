/*
 * Gives fragments a fixed setup order, a shared loading dialog, a JSON request helper and one
 * callback for real visibility. shouldBeVisible combines resume state, pager hint, hidden flag and
 * the parent BaseFragment. Every change goes through dispatchVisibleToUser, which updates the
 * shared visibleToUser flag and calls onVisibleToUserChanged only on a real change. It then pushes
 * the new state down to child BaseFragments. Requests from doHttp report back to onHttpRequest by
 * flag.
 */
package com.evsatro.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.example.runfastpeisong.R;
import com.evsatro.http.HttpMethod;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * Fragment counterpart of BaseActivity: subclasses inflate their layout into view in initViews,
 * then set up state in initVariables, then load data in fetchData. It also tells subclasses when
 * the page really becomes visible or hidden to the user (resume/pause, ViewPager page changes,
 * show/hide, and the parent page's own visibility) through onVisibleToUserChanged.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    /**
     * The root view; initViews must set it.
     */
    protected View view;
    protected ProgressDialog loadingDialog;
    /**
     * Last state reported to onVisibleToUserChanged; it starts false, so the first visible resume
     * reports true once.
     */
    private boolean visibleToUser = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity; another context type throws here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initViews(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same fixed order as BaseActivity, so initVariables may rely on the views of initViews.
        initVariables();
        fetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reports visible only when every condition holds: an unselected pager page resumes
        // without reporting anything.
        if (shouldBeVisible()) {
            dispatchVisibleToUser(true, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause always reports hidden; a page already hidden returns early in
        // dispatchVisibleToUser and fires nothing.
        dispatchVisibleToUser(false, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first resume onResume makes the call; afterwards a page swipe does.
        if (isResumed()) {
            dispatchVisibleToUser(isVisibleToUser && shouldBeVisible(), false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            // Example: hide gives hidden true, so a visible page reports false; show reports true
            // only if the rest of shouldBeVisible also holds.
            dispatchVisibleToUser(!hidden && shouldBeVisible(), false);
        }
    }

    /**
     * Resumed, selected in its pager, not hidden, and its parent page (if any) visible.
     */
    private boolean shouldBeVisible() {
        Fragment parent = getParentFragment();
        // A parent that is not a BaseFragment, or no parent at all, counts as visible.
        boolean parentVisible = !(parent instanceof BaseFragment) || ((BaseFragment) parent).isVisibleToUser();
        return isResumed() && getUserVisibleHint() && !isHidden() && parentVisible;
    }

    private void dispatchVisibleToUser(boolean visible, boolean invokeInResumeOrPause) {
        // The same state twice fires nothing: onHiddenChanged(false) on a page already visible
        // calls no callback.
        if (visible == visibleToUser) {
            return;
        }
        // The flag is set before the children run, because each child's shouldBeVisible reads this
        // page's isVisibleToUser.
        visibleToUser = visible;
        onVisibleToUserChanged(visible, invokeInResumeOrPause);
        // Child pages follow: they are hidden with the parent, and the selected one shows again
        // with it.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    BaseFragment page = (BaseFragment) child;
                    // Shown with the parent, a child reports visible only if it would be visible
                    // on its own; when hiding, visible is false and every child reports hidden.
                    page.dispatchVisibleToUser(visible && page.shouldBeVisible(), invokeInResumeOrPause);
                }
            }
        }
    }

    /**
     * Called each time the page becomes visible or hidden to the user; invokeInResumeOrPause is
     * true when the change comes from the fragment's own resume or pause.
     */
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {

    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * Creates the loading dialog once and reuses it; it can be cancelled with back but not by
     * touching outside.
     */
    protected void showProgressDialog() {
        // Failures while showing are only printed, so a dialog that cannot be attached does not
        // crash the caller.
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mActivity, R.style.loading_dialog);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(true);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as BaseActivity.doHttp: sends a request with the shared headers and reports the parsed
     * body to onHttpRequest with the given flag; a network error or a body that is not JSON both
     * arrive as null.
     */
    protected void doHttp(final int flag, HttpMethod method, String url, Map<String, String> params,
                          Class tag) {
        // Both callbacks end in onHttpRequest with the same flag, and null stands for either kind
        // of failure.
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onHttpRequest(flag, null);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    onHttpRequest(flag, JSON.parseObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    onHttpRequest(flag, null);
                }
            }
        };
        switch (method) {
            case GET:
                // GET puts params in the query string and POST sends them as a form body; both
                // carry the shared headers and the tag used for cancelling.
                OkHttpUtils.get()
                        .url(url)
                        .headers(CommonUtils.getHeader())
                        .params(params)
                        .tag(tag)
                        .build()
                        .execute(callback);
                break;
            case POST:
                OkHttpUtils.post()
                        .url(url)
                        .headers(CommonUtils.getHeader())
                        .params(params)
                        .tag(tag)
                        .build()
                        .execute(callback);
                break;
        }
    }

    /**
     * Default ignores all results; subclasses override it to handle their own flags.
     */
    protected void onHttpRequest(int flag, com.alibaba.fastjson.JSONObject res) {

    }

    protected abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initVariables();

    protected abstract void fetchData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests tagged with this subclass's Class are cancelled, so a caller that wants
        // this passes getClass() as the tag to doHttp.
        OkHttpUtils.getInstance().cancelTag(getClass());
    }
}
