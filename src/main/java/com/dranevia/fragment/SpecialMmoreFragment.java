/*
 * Shows a paged list of specials for a tag read from the fragment's arguments, loading the first
 * page lazily and more pages as the user scrolls to the end. onCreateView marks the fragment
 * prepared and calls LazyLoad, which starts a background task that builds the request URL and
 * queues an OkHttp GET. The callback parses the JSON reply and posts a message to handler, which
 * records the page that answered and passes its list to addDate. addDate creates or refills the
 * adapter, wires item clicks to open ShoppersAty with the item's id, and installs the scroll
 * listener that asks for page + 1.
 */
package com.dranevia.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ShoppersAty;
import com.dranevia.adapter.SpecialMoreAdapter;
import com.dranevia.base.LazyFragment;
import com.dranevia.entity.SpecialMoreEntity;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@NBSInstrumented
public class SpecialMmoreFragment extends LazyFragment {


    /**
     * These are the message codes sent to handler. Every message ends the pending request; beyond
     * that only SUCCESS is acted on, and ERROR and the unset code 0 fall through to default.
     */
    public static final int SUCCESS = 1000;
    public static final int ERROR = 1001;
    /**
     * Filled in by the view binder during onCreateView; addDate and the scroll listener use it.
     */
    @Bind(R.id.listview)
    ListView listview;

    /**
     * Null until the first non-empty result, which is how addDate tells the first batch from later
     * ones; reused after that.
     */
    SpecialMoreAdapter mDeicountAdapter;

    /**
     * Set on the first SUCCESS, even when its list is empty, so LazyLoad never starts the initial
     * load again for this instance.
     */
    boolean mHasLoadedOnce;
    /**
     * True once onCreateView has bound the views; LazyLoad and getdata do nothing before that.
     */
    private boolean isPrepared;
    /**
     * Stops overlapping requests: LazyLoad and the scroll listener set it before sending, and
     * handler clears it when any reply or failure message arrives.
     */
    private boolean mLoading;
    /**
     * Last page number known to have returned items; later pages are requested as page + 1, and
     * addDate checks it to choose between clear and setListAll.
     */
    int page = 1;
    /**
     * Index of the last visible row, recomputed on every onScroll callback.
     */
    int lastItem;
    /**
     * Value of the "text" argument, sent as the tag query parameter for every page.
     */
    private String mText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the fragment;
     * OkHttp callbacks post here, so mLoading, page and the adapter change on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mLoading = false;
            switch (msg.what) {
                case SUCCESS:
                    mHasLoadedOnce = true;
                    SpecialMoreEntity Entity = (SpecialMoreEntity) msg.obj;
                    // Example: page is 2 and the scroll listener asked for 3; a reply with 5
                    // specials moves page to 3, while an empty reply leaves it at 2, so the next
                    // scroll asks for 3 again.
                    if (Entity.getData().getSpecials().size() != 0) {
                        page = msg.arg1;
                    }
                    // Runs for an empty list too; addDate then leaves the adapter as is but still
                    // replaces the scroll listener.
                    addDate(Entity.getData().getSpecials());
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void LazyLoad() {
        // All four conditions must hold; mLoading is set before the task starts, so a second call
        // in the meantime does nothing.
        if (isPrepared && isVisible && !mHasLoadedOnce && !mLoading) {
            mLoading = true;
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // setView runs on the task's background thread; it only reads the arguments
                    // and queues the call, whose callback then runs on OkHttp's own threads.
                    setView();
                    return null;
                }
            };
            NBSAsyncTaskInstrumentation.execute(task, new Void[0]);

        }
    }

    private void setView() {

        // A request is sent only when arguments exist; it asks for the current page with 10 items
        // and uses the "text" argument as the tag.
        if (getArguments() != null) {
            mText = getArguments().getString("text");
            ToolLog.d("mText" + mText);
            postParams6(page, 10, mText);
        }

    }

    /**
     * Requests the current page on the calling thread, skipping the visibility and mLoading checks
     * that LazyLoad makes; it only needs onCreateView to have run.
     */
    final void getdata() {
        if (!isPrepared) {
            return;
        }
        setView();
    }


    /**
     * Called from handler with one page of specials. handler updates page before calling here, so
     * page == 1 means the reply was for page 1, whose list goes to clear; later pages go to
     * setListAll.
     */
    public void addDate(final List<SpecialMoreEntity.DataBean.SpecialsBean> myinvestList) {
        if (myinvestList.size() != 0) {
            if (mDeicountAdapter == null) {
                mDeicountAdapter = new SpecialMoreAdapter(this.getActivity(), myinvestList);
                listview.setAdapter(mDeicountAdapter);
                // The listener looks up the id at the clicked position in myinvestList, the list
                // from this first call, and passes it to ShoppersAty as the "id" extra.
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @Instrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        NBSEventTraceEngine.onItemClickEnter(view, position, this);
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        Intent intent = new Intent(getActivity(), ShoppersAty.class);
                        intent.putExtra("id", myinvestList.get(position).getId());
                        startActivity(intent);
                        NBSEventTraceEngine.onItemClickExit();
                    }
                });
            } else {
                if (page == 1) {
                    mDeicountAdapter.clear(myinvestList);
                } else {
                    mDeicountAdapter.setListAll(myinvestList);

                }
            }
        }
        // A new listener is set on every call and replaces the one from the previous call.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops with the last row visible, the next page is requested. page
                // advances only when that page returns items.
                if (!mLoading && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    mLoading = true;
                    // mLoading is set before sending, so repeated idle events at the bottom cannot
                    // queue duplicate requests before handler answers.
                    postParams6(page + 1, 10, mText);
                }

            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int total) {
                //当前最后一个可见条目的位置
                lastItem = first + visibleCount - 1;
                // Example: first 5 and visibleCount 4 give lastItem 8.
                ToolLog.d("lastItem" + lastItem);

            }
        });


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_listview_base, null);
        ButterKnife.bind(this, rootView);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // isPrepared must be set before LazyLoad, or its guard would stop the first load that this
        // call can start.
        isPrepared = true;
        LazyLoad();
        return rootView;
    }

    /**
     * Builds the GET URL for page p with num items and the given tag, then queues it; p goes back
     * in msg.arg1 so handler knows which page answered.
     */
    private void postParams6(final int p, int num, String tag) {

        final String url;

        // An empty stored domain falls back to the built-in host. A stored domain is joined
        // directly to appapi/..., so it needs a trailing slash. Example: p 2 and num 10 give
        // ...special_more?p=2&num=10&tag= followed by mText as is.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.mall.example/appapi/special/special_more?p=" + p + "&num=" + num + "&tag=" + tag;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/special/special_more?p=" + p + "&num=" + num + "&tag=" + tag;
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR);
            }

            //请求成功执行的方法
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                msg.arg1 = p;
                String htmlStr = response.body().string();
                if (null != htmlStr) {
                    try {
                        // The status field is read and the whole body is parsed into
                        // SpecialMoreEntity before any branch; an exception from either step lands
                        // in the catch and yields ERROR.
                        String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
                        Gson gson = new Gson();
                        SpecialMoreEntity RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, SpecialMoreEntity.class);
                        // Only "200" attaches the parsed entity; "400" and "404" give ERROR, and
                        // any other status leaves what at 0.
                        if (status.equals("200")) {
                            msg.what = SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = ERROR;
                        } else if (status.equals("404")) {
                            msg.what = ERROR;
                        }

                    } catch (Exception e) {
                        msg.what = ERROR;
                        e.printStackTrace();
                    }

                } else {
                    msg.what = ERROR;
                }
                // Every response sends a message, including on error. onFailure sends ERROR.
                handler.sendMessage(msg);
            }


        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
