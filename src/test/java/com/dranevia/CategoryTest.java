/*
 * Drives the catalogue screens against the shop server's seed categories, matching on list counts
 * and on texts the seed data holds. It borrows helpers from HomeTest and MarketTest. count and
 * cell read a list's children by view id, tapItem taps an entry, pull pulls a refresh view, and
 * started renders the next started intent as "Class:id". openCategory builds CategoryAty with the
 * category id as its "id" extra, and title reads the title bar. These two let a test open a
 * category that a browser only asked to start.
 */
package com.dranevia;

import static com.dranevia.HomeTest.cell;
import static com.dranevia.HomeTest.count;
import static com.dranevia.HomeTest.pull;
import static com.dranevia.HomeTest.started;
import static com.dranevia.MarketTest.settle;
import static com.dranevia.MarketTest.tapItem;
import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.dranevia.activity.CategoryAty;
import com.dranevia.activity.DetailedCategoryAty;
import com.dranevia.activity.MonthlyFocusListAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Categories: the category browser (DetailedCategoryAty), the drawer of catalogue screens, a category's products (CategoryAty). */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private static CategoryAty openCategory(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryAty.class).putExtra("id", id);
        return Robolectric.buildActivity(CategoryAty.class, intent).setup().get();
    }

    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.base_title)).getText().toString();
    }

    @Test
    public void browseCategoriesDownToProducts() {
        DetailedCategoryAty browser = Robolectric.buildActivity(DetailedCategoryAty.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailedCategoryAty.class)).setup().get();
        View screen = browser.getWindow().getDecorView();
        // Waits for both the first list's five top-level entries and a second-level name, so the
        // first and second lists are both filled.
        waitUntil("the catalogue", () -> count(screen, R.id.category_list1) == 5 && text(screen).contains("乳液面霜"));
        assertTrue(text(browser.findViewById(R.id.category_list2)).contains("彩妆"));

        tapItem(screen, R.id.category_list1, 1); // 母婴
        waitUntil("母婴's sub-categories", () -> text(browser.findViewById(R.id.category_list2)).contains("尿裤湿巾"));
        assertEquals(2, count(screen, R.id.category_list3)); // 奶粉, 辅食
        tapItem(screen, R.id.category_list2, 1);
        // Choosing a second-level entry reloads the third list, which shrinks from 2 entries to 1.
        waitUntil("尿裤湿巾's categories", () -> count(screen, R.id.category_list3) == 1);
        tapItem(screen, R.id.category_list3, 0);
        // Robolectric only records the intent the browser starts. The test therefore opens
        // category 221 itself on the next line.
        assertEquals("CategoryAty:221", started(browser));

        CategoryAty nappies = openCategory("221");
        waitUntil("the category's products", () -> count(nappies.getWindow().getDecorView(), R.id.categor_lay) == 1);
        assertEquals("纸尿裤", title(nappies));
        assertTrue(text(nappies.findViewById(R.id.categor_lay)).contains("纸尿裤 M码 64片"));
    }

    @Test
    public void categoryProductsPageOnWithoutRepeats() {
        CategoryAty beauty = openCategory("1"); // 美妆个护 and its sub-categories: 5 products, one page
        View screen = beauty.getWindow().getDecorView();
        waitUntil("the category's products", () -> count(screen, R.id.categor_lay) == 5);
        assertEquals("美妆个护", title(beauty));
        assertTrue(text(beauty.findViewById(R.id.categor_lay)).contains("￥169.00"));
        cell(screen, R.id.categor_lay, 0).performClick(); // the best seller first
        assertEquals("ShoppingDetailsAty:114", started(beauty));

        // a pull-up asks for page 2, which is empty (each answer sets the title again): the 5 stay, none repeated
        ((TextView) beauty.findViewById(R.id.base_title)).setText("");
        // The title was blanked so that its return marks page 2's answer. The count staying at 5
        // afterwards shows that the empty page appended nothing and nothing was added twice.
        pull(screen.findViewById(R.id.main_pull_refresh_view), true);
        // Advances the looper clock 3 s before polling for the answer.
        HomeTest.idleFor(3000);
        waitUntil("page 2's answer", () -> "美妆个护".equals(title(beauty)));
        assertEquals(5, count(screen, R.id.categor_lay));
    }

    @Test
    public void categoryDrawerOfCatalogueScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthlyFocusListAty.class).putExtra("id", "201");
        MonthlyFocusListAty vane = Robolectric.buildActivity(MonthlyFocusListAty.class, intent).setup().get();
        View screen = vane.getWindow().getDecorView();
        waitUntil("the catalogue in the drawer", () -> count(screen, R.id.exListView) == 5);
        vane.findViewById(R.id.sidebar).performClick();
        // Opening a DrawerLayout is animated, so the drawer is settled before isDrawerOpen is
        // read.
        settle(vane.findViewById(R.id.drawer_layout));
        assertTrue(((DrawerLayout) vane.findViewById(R.id.drawer_layout)).isDrawerOpen(vane.findViewById(R.id.right_drawer)));
        tapItem(screen, R.id.exListView, 1); // 母婴 opens to 奶粉辅食, 尿裤湿巾
        // Expanding 母婴 adds its two children after it, giving 5 + 2 = 7 rows. Row 3 is therefore
        // its second child, 尿裤湿巾, which starts CategoryAty with id 22.
        waitUntil("the sub-categories", () -> count(screen, R.id.exListView) == 7);
        cell(screen, R.id.exListView, 3).performClick();
        assertEquals("CategoryAty:22", started(vane));
    }
}
