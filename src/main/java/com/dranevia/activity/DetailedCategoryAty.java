/*
 * Builds a three-column category browser from one catalogs request made on a background thread.
 * The handler fills the first column. Picking a first-level item rebuilds the second column
 * through showSubs, and picking a second-level item rebuilds the third through showSubs1. Each
 * rebuild immediately shows the children of the first entry, so all three columns are filled after
 * load. Tapping a third-level item opens CategoryAty with that category's id.
 */
package com.dranevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.TextAdapter;
import com.dranevia.adapter.TextAdapter1;
import com.dranevia.adapter.TextAdapter2;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.ExListView;
import com.dranevia.http.HttpUrl;

import java.util.List;

/**
 * 分类：三栏依次是一级、二级、三级分类，点三级分类打开该分类的商品列表
 */
public class DetailedCategoryAty extends BaseActivity {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    /**
     * The three columns are looked up by hand after ButterKnife.bind and hold first, second and
     * third level categories in that order.
     */
    ListView listView1;
    ListView listView2;
    ListView listView3;
    public static final int SUCCESS = 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_detailed_category);
        ButterKnife.bind(this);
        baseTitle.setText("分类");
        listView1 = (ListView) findViewById(R.id.category_list1);
        listView2 = (ListView) findViewById(R.id.category_list2);
        listView3 = (ListView) findViewById(R.id.category_list3);
        catalogsRequest();
    }

    @OnClick(R.id.base_back)
    public void onClick() {
        finish();
    }

    /**
     * Only messages with what == SUCCESS carry a parsed ExListView; a failed or empty response
     * arrives with what 0 and changes nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUCCESS) {
                final List<ExListView.DataBean> data = ((ExListView) msg.obj).getData();
                final TextAdapter adapter = new TextAdapter(DetailedCategoryAty.this, data, "");
                listView1.setAdapter(adapter);
                listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // setSeclection is followed by notifyDataSetChanged so the list redraws
                        // for the newly chosen position.
                        adapter.setSeclection(position);
                        adapter.notifyDataSetChanged();
                        showSubs(data.get(position).getSubs());
                    }
                });
                // Fills the second and third columns from the first top-level entry without
                // marking it selected. With no data at all, both stay empty.
                if (data.size() != 0) {
                    showSubs(data.get(0).getSubs());
                }
            }
        }
    };

    /**
     * Replaces the second column's adapter and click listener on every call. The subs list
     * captured by the listener is always the one currently shown.
     */
    private void showSubs(final List<ExListView.DataBean.SubsBean> subs) {
        final TextAdapter1 adapter = new TextAdapter1(this, subs, "");
        listView2.setAdapter(adapter);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSeclection(position);
                adapter.notifyDataSetChanged();
                showSubs1(subs.get(position).getSubs());
            }
        });
        // Cascades into the third column using the first second-level entry, so the columns stay
        // consistent after each first-level click.
        if (subs.size() != 0) {
            showSubs1(subs.get(0).getSubs());
        } else {
            // Clears the third column so it does not keep entries from the previously chosen
            // top-level category.
            listView3.setAdapter(null);
        }
    }

    private void showSubs1(final List<ExListView.DataBean.SubsBean.SubsBean1> subs) {
        final TextAdapter2 adapter = new TextAdapter2(this, subs, "");
        listView3.setAdapter(adapter);
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSeclection(position);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(DetailedCategoryAty.this, CategoryAty.class);
                // Only the third-level id is passed on, under the extra "id".
                intent.putExtra("id", subs.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 分类列表
     */
    private void catalogsRequest() {
        // HttpUrl.doGet is called synchronously here, so the request runs on its own thread and
        // the result is handed to the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // This URL is fixed and does not use the stored "domain" the way the other
                    // screens do.
                    String json = HttpUrl.doGet("http://www.shop.example/appapi/common/catalogs");
                    // An empty body leaves what at 0, which the handler ignores.
                    if (!json.equals("")) {
                        msg.obj = new Gson().fromJson(json, ExListView.class);
                        msg.what = SUCCESS;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.sendMessage(msg);
            }
        }).start();
    }
}
