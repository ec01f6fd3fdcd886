/*
 * Lets the user fill in or edit a shipping address, including an ID number and two ID-card photos,
 * and submits it as a multipart form. The region is picked in a three-wheel popup fed by a chain
 * of requests: the province list, then the cities of the chosen province, then the districts of
 * the chosen city. Each reply arrives on an OkHttp background thread and is handed to the
 * main-thread handler as a Message whose what code selects the UI update. Each photo slot runs
 * gallery or camera, then crop, then saves the bitmap to a file listed in mArrListImage. The
 * intent extra updata decides between a new address and loading an existing one by id.
 */
package com.dranevia.activity.my.personal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.AddressAllAreaEntity;
import com.dranevia.entity.AddressAllEntity;
import com.dranevia.entity.AddressCityIdEntity;
import com.dranevia.entity.AddressEntity;
import com.dranevia.entity.AddressOneEntity;
import com.dranevia.entity.BaseEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolsRegex;
import com.dranevia.tools.ToolsToast;
import com.dranevia.widget.OnWheelChangedListener;
import com.dranevia.widget.WheelView;
import com.dranevia.widget.adapters.ArrayWheelAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 添加地址
 */
public class AddAddressAty extends BaseActivity implements OnWheelChangedListener {
    /**
     * Message codes sent from the request callbacks to handler: P for the province list, C for the
     * cities of a province, D for the districts of a city, ONE for loading one saved address, each
     * split into success and failure. Submitting uses the bare codes 1000 and 1001 instead.
     */
    public static final int C_ERROR = 1155;
    public static final int C_SUCCESS = 1144;
    public static final int D_ERROR = 1156;
    public static final int D_SUCCESS = 1145;
    public static final int ONE_ERROR = 1158;
    public static final int ONE_SUCCESS = 1148;
    public static final int P_ERROR = 1133;
    public static final int P_SUCCESS = 1122;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.consignee_name)
    EditText consigneeName;
    @Bind(R.id.identity_number)
    EditText identityNumber;
    @Bind(R.id.addess_phone)
    EditText addessPhone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.detailed_address)
    EditText detailedAddress;
    @Bind(R.id.linlogin)
    LinearLayout linlogin;
    @Bind(R.id.rl_addess_ok)
    RelativeLayout rlAddessOk;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.addess_code)
    EditText addessCode;
    @Bind(R.id.photo_one)
    ImageView photoOne;
    @Bind(R.id.photo_tow)
    ImageView photoTow;
    protected AddressEntity entity = null;
    /**
     * The latest parsed lists from the region requests. The wheels show names from these objects,
     * and onChanged and the confirm button read entries from them by each wheel's current index,
     * so a list and its wheel must describe the same entries.
     */
    protected AddressAllEntity enty = null;//所有省份
    protected AddressAllAreaEntity entyarea = null;// 所有城市
    protected AddressCityIdEntity district = null; // 所有区县
    ImageManager imageManager;
    BaseEntity entity2;
    private WheelView wheeldistrict;
    /**
     * Media type given to every uploaded ID-card file; its value is image/jpg, matching the JPEG
     * files saveBitmap writes.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");
    private View popView;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private TextView mBtnConfirm;
    private TextView mBtnClean;
    private PopupWindow popupWindow;
    /**
     * Ids behind the current wheel selections. Each is set to the first entry when its list
     * arrives and updated on every wheel change, and AddAddress sends them unless the loaded
     * region is kept. Until the first replies arrive they hold the int default 0.
     */
    private int cityId;
    private int provinceId;
    private int districtId;
    /**
     * Photo-source dialog for the first slot (photoOne); the fields ending in 1 below are the same
     * set for the second slot (photoTow).
     */
    private Dialog mDig_upLoadImageDialog;//相机或相册
    private View mVi_dialogContentView;
    private WindowManager.LayoutParams mWl;
    private Window mWindow;
    private Dialog mDig_upLoadImageDialog1;//相机或相册
    private View mVi_dialogContentView1;
    private WindowManager.LayoutParams mWl1;
    private Window mWindow1;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Cities arrived: fill the city wheel, select index 0 and request that city's
                // districts, so a new province always starts on its first city and that city's
                // districts.
                case C_SUCCESS://所有城市的id
                    entyarea = (AddressAllAreaEntity) msg.obj;
                    mViewCity.setViewAdapter(new ArrayWheelAdapter<Object>(AddAddressAty.this, entyarea.getCityNamesArray()));
                    mViewCity.setCurrentItem(0);
                    cityId = entyarea.getCityIds().get(0);
                    saveCitiesByProvince(cityId);
                    break;
                case C_ERROR:
                    break;

                // Province list arrived: fill the province wheel and request the cities of its
                // first province. This starts the cascade that ends with districtId, so the three
                // ids only match what the wheels show once all three replies have come back.
                case P_SUCCESS://循环所有省份
                    enty = (AddressAllEntity) msg.obj;
                    mViewProvince.setViewAdapter(new ArrayWheelAdapter<Object>(AddAddressAty.this, enty.getProviderNamesArray()));
                    provinceId = enty.getProviderIds().get(0);
                    saveCitiesByDistrict(provinceId);
                    break;
                case P_ERROR:
                    break;
                // Districts arrived: the wheel is reset to index 0 and districtId takes that
                // entry's id from getCountryId, so each new city starts on its first district.
                case D_SUCCESS://所有区县id
                    district = (AddressCityIdEntity) msg.obj;
                    wheeldistrict.setViewAdapter(new ArrayWheelAdapter<Object>(AddAddressAty.this, district.getCityNamesArray()));
                    int id = 0;
                    wheeldistrict.setCurrentItem(id);
                    districtId = district.getCountryId().get(id);
                    break;
                case D_ERROR:
                    break;
                // One saved address arrived. region keeps its data so AddAddress can resend its
                // ids, and the form is filled in. The address text is built as province,city with
                // no district, the exact form AddAddress compares against region. Both card photos
                // are loaded from their URLs into the two slots.
                case ONE_SUCCESS:
                    final AddressOneEntity addressone = (AddressOneEntity) msg.obj;
                    region = addressone.getData();
                    consigneeName.setText(addressone.getData().getConsignee());
                    identityNumber.setText(addressone.getData().getId_card());
                    addessPhone.setText(addressone.getData().getMobile());
                    address.setText(addressone.getData().getProvince_name() + "," + addressone.getData().getCity_name());
                    detailedAddress.setText(addressone.getData().getAddress());
                    addessCode.setText(addressone.getData().getZipcode());
                    imageManager.loadUrlImage(addressone.getData().getCard_image_z(), photoOne);
                    imageManager.loadUrlImage(addressone.getData().getCard_image_f(), photoTow);
                    break;
                case ONE_ERROR:
                    ToolsToast.showShort("获取失败");
                    break;
                // 1000 is the submit success code: the activity closes after the
                // added-successfully toast.
                case 1000:
                    ToolsToast.showShort("添加成功");
                    finish();
                    break;
                // 1001 shows the add-failure toast; addressOne also sends it for status 401, so
                // that reply shows the same toast.
                case 1001:
                    ToolsToast.showShort("添加失败");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_add_address);
        ButterKnife.bind(this);
        baseTitle.setText("添加新地址");
        mApplication.addActivity(this);
        imageManager = new ImageManager(this);
        // The address row opens the region popup, and the back and OK views go through the shared
        // onClick listener below; the two photo views get their listener from ButterKnife instead.
        address.setOnClickListener(onClick);
        baseBack.setOnClickListener(onClick);
        rlAddessOk.setOnClickListener(onClick);
        // updata equal to "1" means a new address; any other value means editing, and the id extra
        // is parsed as an integer to load that address.
        updata = getIntent().getStringExtra("updata");
        if (!updata.equals("1")) {
            id = getIntent().getStringExtra("id");
            addressOne(Integer.valueOf(id));
        }
        // initPop must come before saveProvinces because the province reply handler writes into
        // the wheels it creates. Both photo dialogs are built here once and only shown later on
        // tap.
        initPop();
        saveProvinces();
        popupCameraDialog();
        popupCameraDialog1();
    }

    String updata;
    /**
     * Kept as a string because it is sent back unchanged as the id form part when saving an edit;
     * it stays "" for a new address.
     */
    String id = "";
    /**
     * The address being edited, once loaded. Its region is saved again unless a new one is picked.
     */
    AddressOneEntity.DataBean region;

    /**
     * Loads one saved address with a GET carrying the stored auth_token header. The reply's status
     * field picks the code: 200 parses the whole body into AddressOneEntity for ONE_SUCCESS, 400
     * and 500 give ONE_ERROR, 401 gives 1001. A body that is not JSON, or any other status, leaves
     * what at 0, which no handler case matches; a network failure sends nothing.
     */
    private void addressOne(int id) {
        String url = "https://www.shop.example/appapi/mine/address_one?id=" + id;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(AddAddressAty.this, "auth_token")).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            AddressOneEntity RootStr = new Gson().fromJson(htmlStr, AddressOneEntity.class);
                            msg.what = ONE_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = ONE_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = 1001;
                        } else if (status.equals("500")) {
                            msg.what = ONE_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = ONE_ERROR;
                }
                // The message is sent on every response path, so the handler always gets one, with
                // what 0 when parsing failed.
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Requests the province list, the top of the region cascade. Unlike addressOne, the body is
     * read straight into AddressAllEntity and its status compared to "200"; any other status gives
     * P_ERROR, which the handler ignores, so the wheels stay empty.
     */
    private void saveProvinces() {
        String url = "https://www.shop.example/appapi/mine/citys_area";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(AddAddressAty.this, "auth_token")).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    AddressAllEntity RootStr = new Gson().fromJson(htmlStr, AddressAllEntity.class);
                    if (RootStr.getStatus().equals("200")) {
                        msg.what = P_SUCCESS;
                        msg.obj = RootStr;
                    } else {
                        msg.what = P_ERROR;
                    }
                } else {
                    msg.what = P_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Fetches the cities of province pid through the pid query parameter and answers with
     * C_SUCCESS, whose handler then requests the districts of the first city. Each call is
     * independent, so after quick wheel changes several replies may be in flight and they are
     * applied in the order they arrive.
     */
    private void saveCitiesByDistrict(int pid) {
        String url = "https://www.shop.example/appapi/mine/citys_area?pid=" + pid;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(AddAddressAty.this, "auth_token")).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    AddressAllAreaEntity RootStr = new Gson().fromJson(htmlStr, AddressAllAreaEntity.class);
                    if (RootStr.getStatus().equals("200")) {
                        msg.what = C_SUCCESS;
                        msg.obj = RootStr;
                    } else {
                        msg.what = C_ERROR;
                    }
                } else {
                    msg.what = C_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Fetches the districts of the city given as city_id and answers with D_SUCCESS carrying
     * AddressCityIdEntity. This is the last step of the cascade and requests nothing further.
     */
    private void saveCitiesByProvince(int city_id) {
        String url = "https://www.shop.example/appapi/mine/citys_area?city_id=" + city_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(AddAddressAty.this, "auth_token")).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    AddressCityIdEntity RootStr = new Gson().fromJson(htmlStr, AddressCityIdEntity.class);
                    if (RootStr.getStatus().equals("200")) {
                        msg.what = D_SUCCESS;
                        msg.obj = RootStr;
                    } else {
                        msg.what = D_ERROR;
                    }
                } else {
                    msg.what = D_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Returns true when the form is not ready, after a toast for the first problem found, so
     * callers go on only on false. Checks run in a fixed order: ID number, name, phone present,
     * phone format, region chosen, street address, postcode, photos. The photo check passes when
     * at least one slot has a saved crop: with only photoOne filled, mStrintentpath is non-empty
     * and the form is accepted.
     */
    private boolean checkInfo() {
        if (ToolString.isEmpty(identityNumber.getText().toString().trim())) {
            ToolsToast.showShort(AddAddressAty.this, "请填身份证号码");
            return true;
        } else if (ToolString.isEmpty(consigneeName.getText().toString().trim())) {
            ToolsToast.showShort(AddAddressAty.this, "请填写名字");
            return true;
        } else if (ToolString.isEditEmpty(addessPhone)) {
            ToolsToast.showShort(AddAddressAty.this, "请输入手机号");
            return true;
        } else if (!ToolsRegex.isMobilePhoneNumber(addessPhone.getText().toString())) {
            ToolsToast.showShort(AddAddressAty.this, "请输入正确的手机号");
            return true;
        } else if (ToolString.isEmpty(address.getText().toString().trim())) {
            ToolsToast.showShort(AddAddressAty.this, "请选择一座城市");
            return true;
        } else if (ToolString.isEmpty(detailedAddress.getText().toString().trim())) {
            ToolsToast.showShort("请填写详细地址");
            return true;
        } else if (ToolString.isEmpty(addessCode.getText().toString().trim())) {
            ToolsToast.showShort("请填写邮编");
            return true;
        } else if (ToolString.isEmpty(mStrintentpath) && ToolString.isEmpty(mStrintentpath1)) {
            ToolsToast.showShort("请添加身份证照片");
            return true;
        } else {
            return false;
        }

    }

    /**
     * Validates, then posts the whole form as multipart with the auth_token header. Adding and
     * editing use the same endpoint and are told apart only by the id part.
     */
    private void AddAddress() {
        if (!checkInfo()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            OkHttpClient okHttpClient = new OkHttpClient();
            // A new address sends an empty id; an edit sends the id read in onCreate.
            if (!updata.equals("1")) {
                builder.addFormDataPart("id", id + "");
            } else {
                builder.addFormDataPart("id", "");
            }
            builder.addFormDataPart("consignee", consigneeName.getText().toString().trim());
            builder.addFormDataPart("id_card", identityNumber.getText().toString().trim());
            builder.addFormDataPart("mobile", addessPhone.getText().toString());
            // keep is true only while the region text still equals what ONE_SUCCESS wrote. With
            // region province A and city B the text is "A,B", so the saved province, city and
            // district ids are sent again. Confirming the popup writes three parts, "A,B,C", which
            // no longer matches, so provinceId, cityId and districtId from the wheels are sent
            // instead.
            boolean keep = region != null && address.getText().toString().equals(region.getProvince_name() + "," + region.getCity_name());
            builder.addFormDataPart("province", keep ? region.getProvince() : provinceId + "");
            builder.addFormDataPart("city", keep ? region.getCity() : cityId + "");
            builder.addFormDataPart("district", keep ? region.getDistrict() : districtId + "");
            builder.addFormDataPart("address", detailedAddress.getText().toString().trim());
            builder.addFormDataPart("zipcode", addessCode.getText().toString().trim());
            // Each slot keeps only its latest cropped image, the first slot's ahead of the
            // second's, and all files go as "up_card[]".
            for (File afile : mArrListImage) {
                builder.addFormDataPart("up_card[]", afile.getName(), RequestBody.
                        create(MEDIA_TYPE_PNG, afile));
            }
            RequestBody requestBody = builder.build();
            Request request = new Request.Builder()
                    .post(requestBody)
                    .url("https://www.shop.example/appapi/mine/receipt_address")
                    .header("auth_token", ToolSP.get(AddAddressAty.this, "auth_token")).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure reports 1001, so the user sees the add-failure toast.
                    handler.sendEmptyMessage(1001);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Message msg = new Message();
                    String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            // Only 200 and 400 set a message code. Other statuses send what 0,
                            // which the handler ignores, so the user sees nothing.
                            JSONObject jsonObject = new JSONObject(htmlStr);
                            String status = jsonObject.getString("status");
                            if (status.equals("200")) {
                                BaseEntity RootStr = new Gson().fromJson(htmlStr, BaseEntity.class);
                                msg.what = 1000;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = 1001;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.what = 1001;
                        }
                    } else {
                        msg.what = 1001;
                    }
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /*
 * 初始化popupwindow
 */
    private void initPop() {
        // Builds the region popup once: three wheels showing seven rows each, all reporting
        // changes to onChanged, plus confirm and cancel buttons. The wheels start empty and are
        // filled by the handler as region replies arrive.
        popView = View.inflate(this, R.layout.address_wheelview_layout, null);
        mViewProvince = (WheelView) popView.findViewById(R.id.id_province);
        mViewCity = (WheelView) popView.findViewById(R.id.id_city);
        wheeldistrict = (WheelView) popView.findViewById(R.id.district);
        mBtnConfirm = (TextView) popView.findViewById(R.id.btn_confirm);
        mBtnClean = (TextView) popView.findViewById(R.id.btn_clean);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        wheeldistrict.setVisibleItems(7);
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        wheeldistrict.addChangingListener(this);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads names by the wheels' current indexes from the three parsed lists, so all
                // three replies must have arrived. A city named just 区 (district) or 县 (county) is
                // shown as the province name plus 市 (city): province X, city 区, district Y gives
                // "X,X市,Y".
                String cityName = entyarea.getCityNamesArray()[mViewCity.getCurrentItem()];
                if (cityName.equals("区") || cityName.equals("县")) {
                    cityName = enty.getProviderNamesArray()[mViewProvince.getCurrentItem()] + "市";
                }
                address.setText(enty.getProviderNamesArray()[mViewProvince.getCurrentItem()] + "," + cityName + "," + district.getCityNamesArray()[wheeldistrict.getCurrentItem()]);
                hidePop();
            }
        });
        mBtnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup, or the back key, dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Keeps the ids in step with the wheels. A province change refetches cities, which in turn
     * resets city and district to their first entries; a city change refetches districts; a
     * district change only updates districtId, with no request.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            provinceId = enty.getProviderIds().get(mViewProvince.getCurrentItem());
            saveCitiesByDistrict(provinceId);
        } else if (wheel == mViewCity) {
            cityId = entyarea.getCityIds().get(mViewCity.getCurrentItem());
            saveCitiesByProvince(cityId);
        } else if (wheel == wheeldistrict) {
            districtId = district.getCountryId().get(wheeldistrict.getCurrentItem());
        }
    }

    /**
     * Dismisses only when showing, so calling it with the popup closed does nothing.
     */
    public void hidePop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shared by the back, OK and address views set in onCreate; the address case anchors the popup
     * to the root layout and pins it to the bottom edge.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.base_back:
                    finish();
                    break;
                case R.id.rl_addess_ok:
                    AddAddress();
                    break;
                case R.id.address:
                    popupWindow.showAtLocation((View) findViewById(R.id.root),
                            Gravity.BOTTOM, 0, 0);
                    break;
            }
        }
    };

    /**
     * 相册或相机dialog
     */
    private void popupCameraDialog() {

        // Builds the first slot's bottom sheet: a dialog in a transparent-frame style, full width,
        // with y set to the screen height so it sits as low as it can, closed by a touch outside.
        // Gallery and camera both dismiss the dialog after starting their activity, and any
        // exception while starting is only printed.
        mVi_dialogContentView = View.inflate(this, R.layout.dialog_photo_choose, null);
        mDig_upLoadImageDialog = new Dialog(this,
                R.style.transparentFrameWindowStyle);
        mDig_upLoadImageDialog.setContentView(mVi_dialogContentView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWindow = mDig_upLoadImageDialog.getWindow();
        // 设置显示动画
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl = mWindow.getAttributes();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        mWl.x = 0;
        mWl.y = outMetrics.heightPixels;

        mWl.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        mDig_upLoadImageDialog.onWindowAttributesChanged(mWl);
        // 设置点击外围解散
        mDig_upLoadImageDialog.setCanceledOnTouchOutside(true);

        // 相册选取按钮
        mVi_dialogContentView.findViewById(R.id.ll_gallery).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            getPhonePic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDig_upLoadImageDialog.dismiss();
                    }
                });

        // 相机拍摄照片按钮
        mVi_dialogContentView.findViewById(R.id.ll_phone).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            getCameraPic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDig_upLoadImageDialog.dismiss();
                    }
                });

        // 取消
        mVi_dialogContentView.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDig_upLoadImageDialog.dismiss();
                    }
                });

    }

    /* 从本地相册取图片 */
    private void getPhonePic() {
        // 执行选择图片
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Request code 1 routes the picked image to the slot-one crop in onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * Path the camera is asked to write slot one's photo to; request code 0 reads it back to start
     * the crop.
     */
    private String mStrfilePath = "";

    /* 用相机拍摄照片 */
    private void getCameraPic() {
        // 如果在sd卡插入的状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Runs only with external storage mounted; otherwise the tap does nothing. The
            // full-size photo goes to a new timestamped file through EXTRA_OUTPUT, and request
            // code 0 then hands that file to the crop.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // camerasensortype：前后摄像头选择
            intent.putExtra("camerasensortype", 2);
            mStrfilePath = getFileName();
            Log.i(getClass().getSimpleName(), "filePath:"
                    + mStrfilePath);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
                    mStrfilePath)));
            startActivityForResult(intent, 0);
        }
    }

    /* 创建保存图片的文件夹并生成文件名 */
    @SuppressLint("SimpleDateFormat")
    private String getFileName() {
        // Names the file by local time to the second, in the pattern yyyy-MM-dd_HH-mm-ss.jpg
        // inside the folder, so two photos taken in the same second get the same path and the
        // later one replaces the earlier.
        String saveDir = Environment.getExternalStorageDirectory()
                + "/yangtaopai";
        // 创建保存目录
        File dir = new File(saveDir);
        // 如果目录不存在就创建该目录
        if (!dir.exists()) {
            dir.mkdir();
        }

        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        String fileName = saveDir + "/" + formatter.format(date) + ".jpg";
        return fileName;
    }

    /* 剪切并显示已存储的图片 */
    public void startPhotoZoom(Uri uri) {
        // Sends the image to a crop activity. With return-data true the cropped bitmap comes back
        // in the result extras under data, which request code 3 saves for slot one; no output size
        // is set, so the bitmap keeps whatever size the crop returns.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Path of slot one's latest saved crop, empty until one exists. checkInfo uses it to tell
     * whether slot one has a photo, and case 3 uses it to drop the previous file from the upload
     * list.
     */
    private String mStrintentpath = "";

    /**
     * Writes the bitmap as JPEG at quality 100 to intentpath, creating the folder first if it is
     * absent. Errors are only printed, not thrown, and the stream is closed in finally whether or
     * not the write worked.
     */
    private void saveBitmap(String intentpath, Bitmap bitmap) {
        File tempFile = new File(intentpath);
        File temp = new File(Environment.getExternalStorageDirectory()
                + "/yangtaopai");
        if (!temp.exists()) {
            temp.mkdir();
        }
        FileOutputStream oStream = null;
        try {
            oStream = new FileOutputStream(tempFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
            oStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oStream != null) {
                try {
                    oStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 相册或相机dialog
     */
    private void popupCameraDialog1() {

        // Same bottom-sheet dialog as popupCameraDialog, built from its own inflated view, but its
        // gallery and camera choices use request codes 5 and 4, so their results land in slot two
        // (photoTow).
        mVi_dialogContentView1 = View.inflate(this, R.layout.dialog_photo_choose, null);
        mDig_upLoadImageDialog1 = new Dialog(this,
                R.style.transparentFrameWindowStyle);
        mDig_upLoadImageDialog1.setContentView(mVi_dialogContentView1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWindow1 = mDig_upLoadImageDialog1.getWindow();
        // 设置显示动画
        mWindow1.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl1 = mWindow1.getAttributes();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        mWl1.x = 0;
        mWl1.y = outMetrics.heightPixels;

        mWl1.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWl1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        mDig_upLoadImageDialog1.onWindowAttributesChanged(mWl1);
        // 设置点击外围解散
        mDig_upLoadImageDialog1.setCanceledOnTouchOutside(true);

        // 相册选取按钮
        mVi_dialogContentView1.findViewById(R.id.ll_gallery).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            getPhonePic1();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDig_upLoadImageDialog1.dismiss();
                    }
                });

        // 相机拍摄照片按钮
        mVi_dialogContentView1.findViewById(R.id.ll_phone).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            getCameraPic1();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mDig_upLoadImageDialog1.dismiss();
                    }
                });

        // 取消
        mVi_dialogContentView1.findViewById(R.id.ll_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDig_upLoadImageDialog1.dismiss();
                    }
                });

    }

    /* 从本地相册取图片 */
    private void getPhonePic1() {
        // 执行选择图片
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Request code 5 routes the picked image to the slot-two crop.
        startActivityForResult(intent, 5);
    }

    /**
     * Camera output path for slot two, read back under request code 4.
     */
    private String mStrfilePath1 = "";

    /* 用相机拍摄照片 */
    private void getCameraPic1() {
        // 如果在sd卡插入的状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Same as getCameraPic but for slot two, answered under request code 4.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // camerasensortype：前后摄像头选择
            intent.putExtra("camerasensortype", 6);
            mStrfilePath1 = getFileName1();
            Log.i(getClass().getSimpleName(), "filePath:"
                    + mStrfilePath1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
                    mStrfilePath1)));
            startActivityForResult(intent, 4);
        }
    }

    /* 创建保存图片的文件夹并生成文件名 */
    @SuppressLint("SimpleDateFormat")
    private String getFileName1() {
        // Same naming as getFileName, so a slot-one and a slot-two photo taken in the same second
        // share one path.
        String saveDir = Environment.getExternalStorageDirectory()
                + "/yangtaopai";
        // 创建保存目录
        File dir = new File(saveDir);
        // 如果目录不存在就创建该目录
        if (!dir.exists()) {
            dir.mkdir();
        }

        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        String fileName = saveDir + "/" + formatter.format(date) + ".jpg";
        return fileName;
    }

    /* 剪切并显示已存储的图片 */
    public void startPhotoZoom1(Uri uri1) {
        // Same crop request as startPhotoZoom, answered under request code 6 so the result goes to
        // photoTow.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri1, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 6);
    }

    private String mStrgallerypath1 = "";
    /**
     * Slot two's latest saved crop; plays the same role for checkInfo and case 6 that
     * mStrintentpath plays for slot one.
     */
    private String mStrintentpath1 = "";

    /**
     * Same steps as saveBitmap; used by case 6 for slot two.
     */
    private void saveBitmap1(String intentpath1, Bitmap bitmap1) {
        File tempFile1 = new File(intentpath1);
        File temp1 = new File(Environment.getExternalStorageDirectory()
                + "/yangtaopai");
        if (!temp1.exists()) {
            temp1.mkdir();
        }
        FileOutputStream oStream = null;
        try {
            oStream = new FileOutputStream(tempFile1);
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
            oStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oStream != null) {
                try {
                    oStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String mStrgallerypath = "";
    /**
     * Files sent as up_card[] parts, in list order. File equality compares paths, so removing new
     * File(oldPath) drops the entry added for that path even though it is a different File object.
     */
    private ArrayList<File> mArrListImage = new ArrayList<File>();

    /**
     * 相册或相机回调的的处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the camera, picker or crop leaves the slot as
        // it was. Codes 0, 1 and 3 belong to slot one and 4, 5 and 6 to slot two; in each, camera
        // (0 or 4) and gallery (1 or 5) lead to crop (3 or 6), which saves the bitmap and shows
        // it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (!TextUtils.isEmpty(mStrfilePath)) {
                        File file = new File(mStrfilePath);
                        Log.i(getClass().getSimpleName(), "file：" + file);
                        startPhotoZoom(Uri.fromFile(new File(mStrfilePath)));
                    }
                    break;
                case 1:
                    if (data != null) {
                        Uri originalUri = data.getData();
                        // The picked content Uri is turned into a file path through the MediaStore
                        // DATA column, _data. A missing or empty cursor ends the case without
                        // cropping.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = managedQuery(originalUri, proj, null, null,
                                null);
                        if (cursor == null || !cursor.moveToFirst()) break;
                        int column_index = cursor
                                .getColumnIndexOrThrow("_data");
                        mStrgallerypath = cursor.getString(column_index);
                        if (mStrgallerypath != null) {
                            startPhotoZoom(Uri.fromFile(new File(mStrgallerypath)));
                        }
                    }
                    break;
                case 3:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // The previous crop's file leaves the list before a fresh path is
                            // built from the millisecond clock, so each new crop gets its own name
                            // and the slot never has two entries.
                            mArrListImage.remove(new File(mStrintentpath));
                            mStrintentpath = Environment.getExternalStorageDirectory()
                                    + "/yangtaopai"
                                    + Calendar.getInstance().getTimeInMillis()
                                    + ".jpg";
                            Bitmap bitmap = extras.getParcelable("data");
                            saveBitmap(mStrintentpath, bitmap);
                            mArrListImage.add(0, new File(mStrintentpath));
                            imageManager.loadLocalImage(mStrintentpath, photoOne);
                        }
                    }
                    break;
                case 4:
                    if (!TextUtils.isEmpty(mStrfilePath1)) {
                        new File(mStrfilePath1);
                        startPhotoZoom1(Uri.fromFile(new File(mStrfilePath1)));
                    }
                    break;
                case 5:
                    if (data != null) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = managedQuery(originalUri, proj, null, null,
                                null);
                        if (cursor == null || !cursor.moveToFirst()) break;
                        int column_index = cursor
                                .getColumnIndexOrThrow("_data");
                        mStrgallerypath1 = cursor.getString(column_index);
                        if (mStrgallerypath1 != null) {
                            startPhotoZoom1(Uri.fromFile(new File(mStrgallerypath1)));
                        }
                    }
                    break;
                case 6:
                    if (data != null) {
                        Bundle extras1 = data.getExtras();
                        if (extras1 != null) {
                            // Same as case 3 for slot two, except the new file is appended so it
                            // follows slot one's in the upload list.
                            mArrListImage.remove(new File(mStrintentpath1));
                            mStrintentpath1 = Environment
                                    .getExternalStorageDirectory()
                                    + "/yangtaopai"
                                    + Calendar.getInstance().getTimeInMillis()
                                    + ".jpg";
                            Bitmap bitmap1 = extras1.getParcelable("data");
                            saveBitmap1(mStrintentpath1, bitmap1);
                            mArrListImage.add(new File(mStrintentpath1));
                            imageManager.loadLocalImage(mStrintentpath1, photoTow);
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Reached through the ViewBinder's debouncing listeners on the two photo views; each opens the
     * source dialog of its own slot, whose choices carry that slot's request codes.
     */
    @OnClick({R.id.photo_one, R.id.photo_tow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_one:
                mDig_upLoadImageDialog.show();
                break;
            case R.id.photo_tow:
                mDig_upLoadImageDialog1.show();
                break;
        }
    }
}
