/*
 * Lets the user pick a province, then a city, then a district from three side-by-side lists, and
 * returns the choice to the caller. Each level is one GET to citys_area with a different query,
 * sent through getParams. The main-thread handler, switching on the what code, stores the names
 * and ids from the parsed entity and fills the matching list. A click at one level records its
 * name and requests the next level, and a district click ends the screen with RESULT_OK.
 */
package com.dranevia.activity.my.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.AddressAllAreaEntity;
import com.dranevia.entity.AddressAllEntity;
import com.dranevia.entity.AddressCityIdEntity;
import com.dranevia.tools.ToolSP;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择地区：省、市、区县三列，选中区县后把 "省,市,区县" 回传给调用方
 */
public class AddAddressListAty extends BaseActivity {

    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.listview_)
    ListView listview;
    @Bind(R.id.listview_1)
    ListView listview1;
    @Bind(R.id.listview_2)
    ListView listview2;

    /**
     * One what code per level, plus FAILURE for a network error or a reply that is not JSON.
     */
    private static final int P_SUCCESS = 1000;
    private static final int C_SUCCESS = 1001;
    private static final int D_SUCCESS = 1002;
    private static final int FAILURE = 1003;
    /**
     * Parallel lists for each level: entry i of the names matches entry i of the ids and row i of
     * that level's list view.
     */
    private List<String> provinceNames;
    private List<Integer> provinceIds;
    private List<String> cityNames;
    private List<Integer> cityIds;
    private List<String> districtNames;
    private List<Integer> districtIds;
    /**
     * Names chosen so far, joined into the address string when a district is picked.
     */
    private String province = "";
    private String city = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_add_address_list);
        ButterKnife.bind(this);
        baseTitle.setText("选择地区");
        baseShare.setVisibility(View.GONE);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                province = provinceNames.get(position);
                // The old districts belong to the previous province, so that list is cleared; the
                // city list is replaced only when the new cities arrive.
                listview2.setAdapter(null);
                getParams("?pid=" + provinceIds.get(position), AddressAllAreaEntity.class, C_SUCCESS);
            }
        });
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                city = cityNames.get(position);
                getParams("?city_id=" + cityIds.get(position), AddressCityIdEntity.class, D_SUCCESS);
            }
        });
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the launching intent as the result, so the caller also gets back every
                // extra it sent. Picking A, then B, then C returns "A,B,C", with the district id
                // as a string.
                Intent intent = getIntent();
                intent.putExtra("address", province + "," + city + "," + districtNames.get(position));
                intent.putExtra("districtId", String.valueOf(districtIds.get(position)));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // An empty query asks for the province list, which is loaded first.
        getParams("", AddressAllEntity.class, P_SUCCESS);
    }

    @OnClick(R.id.base_back)
    public void onClick() {
        finish();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case P_SUCCESS://所有省份
                    AddressAllEntity enty = (AddressAllEntity) msg.obj;
                    provinceNames = enty.getProviderNames();
                    provinceIds = enty.getProviderIds();
                    listview.setAdapter(new ArrayAdapter<>(AddAddressListAty.this, android.R.layout.simple_list_item_1, provinceNames));
                    break;
                case C_SUCCESS://省份下的城市
                    AddressAllAreaEntity area = (AddressAllAreaEntity) msg.obj;
                    cityNames = area.getCityNames();
                    cityIds = area.getCityIds();
                    listview1.setAdapter(new ArrayAdapter<>(AddAddressListAty.this, android.R.layout.simple_list_item_1, cityNames));
                    break;
                case D_SUCCESS://城市下的区县
                    AddressCityIdEntity district = (AddressCityIdEntity) msg.obj;
                    districtNames = district.getCityNames();
                    districtIds = district.getCountryId();
                    listview2.setAdapter(new ArrayAdapter<>(AddAddressListAty.this, android.R.layout.simple_list_item_1, districtNames));
                    break;
                case FAILURE://请求或解析失败
                    Toast.makeText(AddAddressListAty.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 省份（无参数）、城市（pid）、区县（city_id）
     */
    private void getParams(String query, final Class<?> type, final int what) {
        // query is appended as it is: "?pid=5" requests citys_area?pid=5.
        Request request = new Request.Builder().get()
                .url("https://www.shop.example/appapi/mine/citys_area" + query)
                .header("auth_token", ToolSP.get(this, "auth_token")).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(FAILURE);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String htmlStr = response.body().string();
                try {
                    // getString turns a numeric status into text, so both 200 and "200" pass. Any
                    // other status sends no message, and the lists stay as they were with no
                    // toast.
                    if (new JSONObject(htmlStr).getString("status").equals("200")) {
                        // Gson parses the same text again into the class the caller passed, which
                        // must match what: the province, city or district entity.
                        handler.sendMessage(handler.obtainMessage(what, new Gson().fromJson(htmlStr, type)));
                    }
                } catch (JSONException e) {
                    // Reached when the reply is not a JSON object or has no status field.
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAILURE);
                }
            }
        });
    }
}
