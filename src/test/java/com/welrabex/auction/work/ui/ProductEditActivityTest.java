/*
 * Exercises the auction edit screen, both from the manage list and launched directly with an id,
 * and checks what the server stores through its list search. openManage() sets the shared manage
 * field, and title() reads row titles from it after idling the looper. pick() answers the date
 * dialog and then the time dialog, in that order. addPicture() answers the image picker with a
 * temp file and waits for the grid to grow. find() returns the first search hit for a name.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;
import com.welrabex.auction.base.view.RectLayout;
import com.welrabex.auction.work.adapter.ProductImageAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Creating and editing an auction, with its times, pictures, description and name check. */
public class ProductEditActivityTest extends AppTestCase {

    /**
     * Set by openManage() and read by title(), so openManage() must run before any title() call.
     */
    private ProductManageActivity manage;

    private ProductManageActivity openManage() {
        return manage = fromMine(R.id.mine_product);
    }

    /**
     * Returns null while row i is not laid out. So a check like name.equals(title(0)) is simply
     * false until the row appears, rather than throwing.
     */
    private String title(int i) {
        idle();
        RecyclerView.ViewHolder row = ((RecyclerView) manage.findViewById(R.id.item_list)).findViewHolderForAdapterPosition(i);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.item_title)).getText().toString();
    }

    private TextView view(Activity a, int id) {
        return a.findViewById(id);
    }

    private String text(Activity a, int id) {
        return view(a, id).getText().toString();
    }

    /**
     * The month is zero-based, as DatePickerDialog expects, so (2030, 4, 6, 9, 30) gives
     * 2030-05-06 09:30:00. The date dialog must be confirmed and the looper idled before the time
     * dialog becomes the latest dialog.
     */
    private void pick(Activity a, int id, int year, int month, int day, int hour, int minute) {
        idle();
        a.findViewById(id).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the grid's add cell and answers the picker with a new file; returns the grid. */
    private RecyclerView addPicture(Activity edit) throws Exception {
        // Granted before the tap, so the tap leads straight to the picker intent instead of a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = edit.findViewById(R.id.product_edit_images);
        int count = grid.getAdapter().getItemCount();
        idle();
        // The add cell is the last item: with two pictures the grid has three items, and the add
        // cell is at position 2.
        grid.findViewHolderForAdapterPosition(count - 1).itemView.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = File.createTempFile("pic", ".png");
        // Only the file's presence matters here, so three bytes are enough.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The pick counts as done once the grid holds exactly one more item.
        waitFor(() -> grid.getAdapter().getItemCount() == count + 1);
        return grid;
    }

    /**
     * Returns element 0 of the search results, so names must be unique. The tests append
     * System.nanoTime() to each name.
     */
    private JsonObject find(String name) {
        return call("/api/auction/list?pageSize=10&pageNum=1&search=" + name, null, null)
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void createSavesEveryFieldReloadsTheListAndCloses() throws Exception {
        signIn();
        openManage().findViewById(R.id.product_create).performClick();
        ProductEditActivity edit = next();
        String name = "新增" + System.nanoTime();
        int[] ids = {R.id.product_edit_name, R.id.product_edit_starting_price, R.id.product_edit_valuation_price,
                R.id.product_edit_bond, R.id.product_edit_auction_times, R.id.product_edit_business_type,
                R.id.product_edit_floor, R.id.product_edit_area, R.id.product_edit_village};
        // Each value is paired by index with the id at the same place in ids.
        String[] values = {name, "1250000.5", "2000000", "50000", "一拍", "住宅", "5/18", "89", "花园"};
        for (int i = 0; i < ids.length; i++) {
            view(edit, ids[i]).setText(values[i]);
        }
        // The going status radio is saved as status 2, as the held array checks.
        edit.findViewById(R.id.product_edit_status_going).performClick();
        pick(edit, R.id.product_edit_start_time, 2030, 4, 6, 9, 30);
        // (2030, 4, 7, 17, 5) gives 2030-05-07 17:05:00, the endTime expected after saving.
        pick(edit, R.id.product_edit_end_time, 2030, 4, 7, 17, 5);
        assertEquals("2030-05-06 09:30:00", text(edit, R.id.product_edit_start_time));
        addPicture(edit);
        idle();
        edit.findViewById(R.id.product_edit_describe).performClick();
        // The description tap starts RichEditActivity for a result. Answering with <p>好房</p> puts
        // its plain text into the field.
        Intent rich = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(RichEditActivity.class.getName(), rich.getComponent().getClassName());
        shadowOf(edit).receiveResult(rich, Activity.RESULT_OK,
                new Intent().putExtra(RichEditActivity.CONTENT_KEY, "<p>好房</p>"));
        assertEquals("好房", text(edit, R.id.product_edit_describe).trim());

        // Save is a menu item, so it is clicked through the shadow activity.
        shadowOf(edit).clickMenuItem(R.id.service_manage_save);
        waitFor(edit::isFinishing);
        JsonObject saved = find(name);
        String[] keys = {"name", "startingPrice", "valuationPrice", "bond", "auctionTimes", "businessType",
                "floor", "area", "village", "status", "startTime", "endTime", "auctionDescribeHtml"};
        // Values are listed as the server returns them: the valuation 2000000 comes back as
        // 2000000.0, the starting price keeps its .5, and the description keeps its HTML.
        String[] held = {name, "1250000.5", "2000000.0", "50000", "一拍", "住宅", "5/18", "89", "花园", "2",
                "2030-05-06 09:30:00", "2030-05-07 17:05:00", "<p>好房</p>"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], held[i], saved.get(keys[i]).getAsString());
        }
        // The picked file was uploaded, and the saved picture is a URL under the server's /files/
        // path.
        assertTrue(saved.getAsJsonArray("picture").get(0).getAsString().startsWith(SERVER.url() + "/files/"));
        // Once the editor closes the manage list reloads, and the new name shows at row 0.
        waitFor(() -> name.equals(title(0)));
    }

    @Test
    public void editLoadsTheAuctionRefusesAnEmptyNameAndKeepsItsId() {
        String token = signIn();
        String name = "编辑" + System.nanoTime();
        // Created through the API with status 3, which the edit screen shows as the end radio
        // button checked.
        long id = call("/api/auction/edit", "{\"name\":\"" + name + "\",\"status\":3,\"startingPrice\":1250000,"
                + "\"bond\":800,\"startTime\":\"2030-05-06 09:30:00\"}", token)
                .getAsJsonObject("data").get("id").getAsLong();
        openManage();
        waitFor(() -> name.equals(title(0)));
        ((RecyclerView) manage.findViewById(R.id.item_list)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_box).performClick();
        ProductEditActivity edit = next();
        // The auction loads asynchronously, so the test waits for the name before reading the
        // other fields.
        waitFor(() -> name.equals(text(edit, R.id.product_edit_name)));
        assertEquals("1250000", text(edit, R.id.product_edit_starting_price));
        assertEquals("800", text(edit, R.id.product_edit_bond));
        assertEquals("2030-05-06 09:30:00", text(edit, R.id.product_edit_start_time));
        assertTrue(((RadioButton) edit.findViewById(R.id.product_edit_status_end)).isChecked());

        // An empty name is refused with a toast, and the screen stays open.
        view(edit, R.id.product_edit_name).setText("");
        shadowOf(edit).clickMenuItem(R.id.service_manage_save);
        waitForToast("请输入拍品名称");
        assertFalse(edit.isFinishing());
        view(edit, R.id.product_edit_name).setText(name + "改");
        // The bond 12.5 reads back as 0 from the server, as asserted below, while startTime keeps
        // its loaded value.
        view(edit, R.id.product_edit_bond).setText("12.5");
        shadowOf(edit).clickMenuItem(R.id.service_manage_save);
        waitFor(edit::isFinishing);
        JsonObject data = call("/api/auction/list?pageSize=10&pageNum=1&search=" + name, null, null)
                .getAsJsonObject("data");
        // The new name still contains the old one, so a search for the old name finds the record.
        // Exactly one hit, with the same id, shows that the save updated the auction rather than
        // adding a second one.
        assertEquals(1, data.getAsJsonArray("data").size());
        JsonObject saved = find(name);
        assertEquals(id, saved.get("id").getAsLong());
        assertEquals(name + "改", saved.get("name").getAsString());
        assertEquals(0, saved.get("bond").getAsInt());
        assertEquals("2030-05-06 09:30:00", saved.get("startTime").getAsString());
    }

    /** The add cell stays last; a delete after an insert at 0 removes the tapped picture; cells are square, and take a new scale. */
    @Test
    public void imageGridKeepsAddLastDeletesTheTappedPictureInSquareCells() throws Exception {
        String token = signIn();
        // Starts with two pictures, a and b, so the grid shows three cells including the add cell.
        long id = call("/api/auction/edit", "{\"name\":\"图\",\"picture\":[\"a\",\"b\"]}", token)
                .getAsJsonObject("data").get("id").getAsLong();
        ProductEditActivity edit = launch(new Intent(app(), ProductEditActivity.class).putExtra("key_id", id));
        RecyclerView grid = edit.findViewById(R.id.product_edit_images);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // After the upload there are four cells: the new picture is inserted at index 0 and the
        // add cell stays last.
        addPicture(edit);
        idle();
        String[] controls = new String[4];
        for (int i = 0; i < 4; i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            controls[i] = ((TextView) cell.findViewById(R.id.product_image_control)).getText().toString();
            assertTrue(cell.getMeasuredWidth() > 0);
            // Each cell must be laid out with a nonzero width equal to its height.
            assertEquals(cell.getMeasuredWidth(), cell.getMeasuredHeight());
        }
        assertEquals(Arrays.asList("删除", "删除", "删除", "添加"), Arrays.asList(controls));
        RectLayout cell = (RectLayout) grid.findViewHolderForAdapterPosition(0).itemView;
        // setScale(2, 1) makes the height half the width; a width of 200 would give a height of
        // 100, using integer division.
        cell.setScale(2, 1);
        idle();
        assertEquals(cell.getMeasuredWidth() / 2, cell.getMeasuredHeight());
        // After the insert, index 1 holds a, so deleting it leaves the new upload followed by b.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.product_image_control).performClick();
        List<String> data = ((ProductImageAdapter) grid.getAdapter()).getData();
        assertEquals("[b]", data.subList(1, data.size()).toString());
        assertTrue(data.get(0).startsWith(SERVER.url()));
    }
}
