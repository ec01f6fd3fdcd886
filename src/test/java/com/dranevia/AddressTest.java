/*
 * Exercises the address screens under Robolectric with a freshly signed-in user, seeding addresses
 * through the API and checking both the rows on screen and what the server stores. The list tests
 * act on row views found by their consignee text and on the confirm dialog the delete button
 * opens. The form tests drive the region picker popup's three WheelViews, reading each wheel's
 * adapter by reflection to tell when a level has reloaded, and supply the ID photo through faked
 * gallery and crop results. The last test walks the three-list region activity, which returns the
 * chosen district in its result intent.
 */
package com.dranevia;

import static com.dranevia.TestSupport.click;
import static com.dranevia.LoginTest.type;
import static com.dranevia.LoginTest.waitToast;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.signInFreshUser;
import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevia.activity.my.personal.AddAddressAty;
import com.dranevia.activity.my.personal.AddAddressListAty;
import com.dranevia.activity.my.personal.AddressListAty;
import com.dranevia.widget.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * Addresses: the list (delete with confirm, set default, pick for an order), adding one (form checks, region picker
 * cascade, ID-card photo) and the three-list region screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Province and city codes are prefixes of the district code: "330106" gives province "33",
     * city "3301", district "330106". Returns the new address's id from data.id.
     */
    private static String addAddress(String consignee, String mobile, String district) throws Exception {
        return api("appapi/mine/receipt_address", token(), "consignee", consignee, "mobile", mobile, "id_card", "110105199001011234",
                "province", district.substring(0, 2), "city", district.substring(0, 4), "district", district,
                "address", "幸福路1号", "zipcode", "100000").getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Every address the server holds for the signed-in user, read from data.result.
     */
    private static JsonArray serverAddresses() throws Exception {
        return api("appapi/mine/address_list", token()).getAsJsonObject("data").getAsJsonArray("result");
    }

    /**
     * Returns only once an adapter is set and exactly this many rows have been laid out, so row
     * lookups see the loaded list.
     */
    private static AddressListAty addressList(Intent intent, int rows) {
        AddressListAty a = Robolectric.buildActivity(AddressListAty.class, intent).setup().get();
        ListView list = a.findViewById(R.id.address_list);
        waitUntil(rows + " address rows", () -> list.getAdapter() != null && list.getChildCount() == rows);
        return a;
    }

    /**
     * Searches only the laid-out children by their full text and fails the test with an
     * AssertionError when no row mentions the consignee.
     */
    private static View row(Activity a, String consignee) {
        ListView list = a.findViewById(R.id.address_list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i)).contains(consignee)) return list.getChildAt(i);
        throw new AssertionError("no row for " + consignee);
    }

    @Test
    public void addressListDeleteWithConfirmAndSetDefault() throws Exception {
        String mobile = signInFreshUser();
        addAddress("王一", mobile, "110105");
        String second = addAddress("王二", mobile, "330106");
        AddressListAty a = addressList(new Intent(), 2);
        String two = text(row(a, "王二"));
        // The row text is the assertion message, so a failure shows what the row actually
        // displayed.
        assertTrue(two, two.contains(mobile) && two.contains("浙江省 杭州市 西湖区 幸福路1号"));

        // This row control makes the address the default.
        click(row(a, "王二").findViewById(R.id.add_img_rel));
        waitToast("设置默认地址成功");
        // Exactly the second address must be flagged "1" and every other one "0", so setting a
        // default also clears the old one.
        for (JsonElement e : serverAddresses())
            assertEquals(e.getAsJsonObject().get("id").getAsString().equals(second) ? "1" : "0",
                    e.getAsJsonObject().get("default").getAsString());

        click(row(a, "王一").findViewById(R.id.addesses_delete));
        // Deleting first asks in a dialog; its right button confirms and its left button cancels.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除吗！", ((TextView) confirm.findViewById(R.id.teltes)).getText().toString());
        click(confirm.findViewById(R.id.right));
        waitToast("删除成功");
        ListView list = a.findViewById(R.id.address_list);
        // The list reloads from the server after the delete, so the test waits for it to drop to
        // one row.
        waitUntil("the list reloaded", () -> list.getChildCount() == 1);
        assertEquals(1, serverAddresses().size());
        assertEquals(second, serverAddresses().get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void addressListCancelDeletePickEditAndAdd() throws Exception {
        String mobile = signInFreshUser();
        String id = addAddress("李四", mobile, "440305");
        // OrderConfirmAty opens the list for a result with no extras
        AddressListAty a = addressList(new Intent(), 1);

        click(row(a, "李四").findViewById(R.id.addesses_delete));
        // Cancelling dismisses the dialog and leaves the server's address in place.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.left));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, serverAddresses().size());

        click(row(a, "李四").findViewById(R.id.addesses_updata));
        // The edit button opens the form in edit mode with updata "updata" and the address id,
        // while the add button below passes updata "1".
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddAddressAty.class.getName(), edit.getComponent().getClassName());
        assertEquals("updata", edit.getStringExtra("updata"));
        assertEquals(id, edit.getStringExtra("id"));

        click(a, R.id.addok);
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("updata"));

        // tapping the row picks it: result 1 with the address
        click(row(a, "李四"));
        assertTrue(a.isFinishing());
        ShadowActivity s = shadowOf(a);
        // The pick returns result code 1, not RESULT_OK, which is -1, together with the address
        // fields.
        assertEquals(1, s.getResultCode());
        Intent r = s.getResultIntent();
        assertEquals(id, r.getStringExtra("addressId"));
        assertEquals("李四", r.getStringExtra("addressName"));
        assertEquals(mobile, r.getStringExtra("addressMobile"));
        // The returned address joins the region names and street with spaces.
        assertEquals("广东省 深圳市 南山区 幸福路1号", r.getStringExtra("addressAdress"));
        assertEquals("110105199001011234", r.getStringExtra("addressIdcard"));
    }

    /** The gallery's answer for a picked image: its file path in the DATA column. */
    private static final class GalleryImage extends BaseCursor {
        private final String path;

        GalleryImage(String path) {
            this.path = path;
        }

        @Override
        public int getColumnIndexOrThrow(String column) {
            assertEquals("_data", column);
            return 0;
        }

        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public String getString(int column) {
            return path;
        }

        @Override
        public void deactivate() {
        }

        @Override
        public void close() {
        }
    }

    /** The ID photo as a user adds it: gallery pick, then the crop the screen asks for. */
    private static void addIdPhoto(AddAddressAty a) {
        Environment.getExternalStorageDirectory().mkdirs(); // a device's shared storage is always there
        // The photo dialog's gallery option starts an ACTION_PICK request that the test answers
        // itself.
        click(a, R.id.photo_one);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // The cursor is registered for the URI before the result is delivered, because the screen
        // queries the resolver while handling that result.
        shadowOf(a.getContentResolver()).setCursor(picked, new GalleryImage("/sdcard/DCIM/card.jpg"));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop targets a file URI built from the path the cursor gave, which shows the screen
        // read the path back.
        assertEquals(Uri.fromFile(new File("/sdcard/DCIM/card.jpg")), crop.intent.getData());
        // Any small bitmap works; the screen takes the cropped image from the "data" extra.
        Bitmap cropped = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }

    /** The form as the list's add button opens it. */
    private static AddAddressAty newAddressForm() {
        // updata "1" opens the form in add mode.
        return Robolectric.buildActivity(AddAddressAty.class, new Intent().putExtra("updata", "1")).setup().get();
    }

    @Test
    public void addAddressWithRegionPickerAndIdPhoto() throws Exception {
        String mobile = signInFreshUser();
        AddAddressAty a = newAddressForm();

        // the region picker loads the provinces, then the first one's cities and districts, from citys_area
        click(a, R.id.address);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WheelView province = picker.getContentView().findViewById(R.id.id_province);
        WheelView district = picker.getContentView().findViewById(R.id.district);
        View confirm = picker.getContentView().findViewById(R.id.btn_confirm);
        // Retrying the set inside the wait ends once the district wheel keeps index 1, which the
        // test takes as the first province's districts having loaded.
        waitUntil("the first province's districts", () -> {
            district.setCurrentItem(1);
            return district.getCurrentItem() == 1;
        });
        click(confirm);
        // The chosen region is shown as province, city and district names joined by commas.
        assertEquals("北京,北京市,朝阳区", ((TextView) a.findViewById(R.id.address)).getText().toString());
        assertFalse(picker.isShowing());

        // another province: its cities and districts load, and the district wheel goes back to the first
        click(a, R.id.address);
        // Changing the province reloads cities and districts and puts the district wheel back on
        // index 0, which the wait checks.
        province.setCurrentItem(2);
        waitUntil("浙江省's districts", () -> district.getCurrentItem() == 0);
        district.setCurrentItem(1);
        click(confirm);
        assertEquals("浙江省,杭州市,西湖区", ((TextView) a.findViewById(R.id.address)).getText().toString());

        // a province's second city, then another province: the city wheel goes back to the new first city
        click(a, R.id.address);
        WheelView city = picker.getContentView().findViewById(R.id.id_city);
        // Adapter objects are remembered by identity; a wheel holding a different adapter has
        // loaded a new level.
        Object hangzhou = wheelAdapter(district), zhejiang = wheelAdapter(city);
        city.setCurrentItem(1);
        waitUntil("宁波市's districts", () -> wheelAdapter(district) != hangzhou);
        Object ningbo = wheelAdapter(district);
        province.setCurrentItem(3);
        // Both the city and district adapters must be replaced before the pick is confirmed.
        waitUntil("广东省's cities and districts", () -> wheelAdapter(city) != zhejiang && wheelAdapter(district) != ningbo);
        click(confirm);
        assertEquals("广东省,广州市,越秀区", ((TextView) a.findViewById(R.id.address)).getText().toString());

        type(a, R.id.identity_number, "330106199203034321");
        type(a, R.id.consignee_name, "赵六");
        type(a, R.id.addess_phone, mobile);
        type(a, R.id.detailed_address, "文三路9号");
        type(a, R.id.addess_code, "310000");

        addIdPhoto(a);

        click(a, R.id.rl_addess_ok);
        waitToast("添加成功");
        assertTrue(a.isFinishing());
        JsonObject saved = serverAddresses().get(0).getAsJsonObject();
        assertEquals("赵六", saved.get("consignee").getAsString());
        assertEquals("广东省 广州市 越秀区 文三路9号", saved.get("address").getAsString());
        assertEquals("330106199203034321", saved.get("id_card").getAsString());
        // The single-address call gives fields the list leaves out, such as the zip code and the
        // card image.
        JsonObject one = api("appapi/mine/address_one?id=" + saved.get("id").getAsString(), token()).getAsJsonObject("data");
        assertEquals("310000", one.get("zipcode").getAsString());
        // A non-empty card_image_z shows the cropped photo reached the server.
        assertFalse(one.get("card_image_z").getAsString().isEmpty());
    }

    private static Object wheelAdapter(WheelView wheel) {
        // The wheel's adapter is read from its private viewAdapter field by reflection.
        return ReflectionHelpers.getField(wheel, "viewAdapter");
    }

    @Test
    public void addAddressFormChecksInOrder() throws Exception {
        signInFreshUser();
        AddAddressAty a = newAddressForm();
        // Each step fills one more field and expects the toast for the next missing or invalid
        // one, so the rows depend on each other's order; the first fills nothing, and the
        // seven-digit phone fails the format check before the full number passes it.
        String[][] steps = {
                {"", "", "请填身份证号码"},
                {"identity_number", "110105199001011234", "请填写名字"},
                {"consignee_name", "钱七", "请输入手机号"},
                {"addess_phone", "1380000", "请输入正确的手机号"},
                {"addess_phone", "13912345678", "请选择一座城市"},
                {"address", "北京,北京市,朝阳区", "请填写详细地址"},
                {"detailed_address", "长安街1号", "请填写邮编"},
                {"addess_code", "100000", "请添加身份证照片"},
        };
        for (String[] step : steps) {
            // step[0] is the view's resource name, resolved to its ID at runtime.
            if (!step[0].isEmpty()) ((TextView) a.findViewById(a.getResources().getIdentifier(step[0], "id", a.getPackageName()))).setText(step[1]);
            click(a, R.id.rl_addess_ok);
            // The field name is the assertion message, so a failure shows which step went wrong.
            assertEquals(step[0], step[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
        // No attempt got as far as saving.
        assertEquals(0, serverAddresses().size());
    }

    @Test
    public void editAddressPrefillsAndSavesTheChange() throws Exception {
        String mobile = signInFreshUser();
        String id = addAddress("孙八", mobile, "310115");
        AddAddressAty a = Robolectric.buildActivity(AddAddressAty.class,
                new Intent().putExtra("updata", "updata").putExtra("id", id)).setup().get();
        // Edit mode loads the address asynchronously, so the test waits until the name field is
        // filled.
        waitUntil("the address loaded", () -> ((TextView) a.findViewById(R.id.consignee_name)).getText().toString().equals("孙八"));
        assertEquals(mobile, ((TextView) a.findViewById(R.id.addess_phone)).getText().toString());
        // In edit mode the region field shows only province and city.
        assertEquals("上海,上海市", ((TextView) a.findViewById(R.id.address)).getText().toString());
        assertEquals("幸福路1号", ((TextView) a.findViewById(R.id.detailed_address)).getText().toString());
        assertEquals("100000", ((TextView) a.findViewById(R.id.addess_code)).getText().toString());

        // the ID photo is asked for again, and the region is picked again (the form shows only province and city)
        type(a, R.id.consignee_name, "孙八八");
        click(a, R.id.address);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WheelView district = picker.getContentView().findViewById(R.id.district);
        waitUntil("the districts", () -> {
            district.setCurrentItem(1);
            return district.getCurrentItem() == 1;
        });
        click(picker.getContentView().findViewById(R.id.btn_confirm));
        click(a, R.id.rl_addess_ok);
        // The photo is required again in edit mode even though the address already has one.
        assertEquals("请添加身份证照片", ShadowToast.getTextOfLatestToast());
        addIdPhoto(a);
        click(a, R.id.rl_addess_ok);
        waitToast("添加成功");
        JsonObject saved = serverAddresses().get(0).getAsJsonObject();
        // Still one address, so saving in edit mode replaced the address instead of adding
        // another.
        assertEquals(1, serverAddresses().size());
        assertEquals("孙八八", saved.get("consignee").getAsString());
    }

    @Test
    public void editAddressWithoutPickingKeepsItsRegion() throws Exception {
        String mobile = signInFreshUser();
        String id = addAddress("周九", mobile, "310115");
        AddAddressAty a = Robolectric.buildActivity(AddAddressAty.class,
                new Intent().putExtra("updata", "updata").putExtra("id", id)).setup().get();
        waitUntil("the address loaded", () -> ((TextView) a.findViewById(R.id.consignee_name)).getText().toString().equals("周九"));
        addIdPhoto(a);
        click(a, R.id.rl_addess_ok);
        waitToast("添加成功");
        // Saving without opening the picker keeps the stored district code "310115".
        assertEquals("310115", api("appapi/mine/address_one?id=" + id, token()).getAsJsonObject("data").get("district").getAsString());
    }

    @Test
    public void regionListsCascadeAndReturnTheDistrict() {
        AddAddressListAty a = Robolectric.buildActivity(AddAddressListAty.class).setup().get();
        ListView provinces = a.findViewById(R.id.listview_);
        ListView cities = a.findViewById(R.id.listview_1);
        ListView districts = a.findViewById(R.id.listview_2);
        // The test expects four provinces once the first list loads.
        waitUntil("the provinces", () -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 4);
        assertEquals("选择地区", ((TextView) a.findViewById(R.id.base_title)).getText().toString());

        // Clicks position 2 without a view, which loads that province's cities into the second
        // list.
        provinces.performItemClick(null, 2, 2);
        waitUntil("浙江省's cities", () -> cities.getAdapter() != null && cities.getAdapter().getCount() == 2);
        assertEquals("宁波市", cities.getAdapter().getItem(1));
        cities.performItemClick(null, 1, 1);
        waitUntil("宁波市's districts", () -> districts.getAdapter() != null && "鄞州区".equals(districts.getAdapter().getItem(1)));
        districts.performItemClick(null, 1, 1);

        assertTrue(a.isFinishing());
        // This screen returns RESULT_OK, unlike the address list's pick, which returns 1.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("浙江省,宁波市,鄞州区", shadowOf(a).getResultIntent().getStringExtra("address"));
        // The district's code is returned alongside the comma-joined names.
        assertEquals("330212", shadowOf(a).getResultIntent().getStringExtra("districtId"));
    }
}
