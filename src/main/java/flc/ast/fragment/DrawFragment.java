/*
 * Home screen for drawing, with a staggered two-column list of built-in templates and a
 * three-column grid of saved drawings read from the myDraw folder. Its tabs show one list at a
 * time. Dialogs for choosing a new canvas ratio and confirming a deletion are built once in
 * initView, and their buttons report to onClickCallback together with the fragment's own views.
 * Drawing starts by setting static fields on DrawActivity before launching it. The saved-drawing
 * grid is reloaded on every onResume and after each deletion.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.DrawActivity;
import flc.ast.adapter.AddDrawAdapter;
import flc.ast.adapter.RecordAdapter;
import flc.ast.adapter.TemplateAdapter;
import flc.ast.bean.MyTemplateBean;
import flc.ast.databinding.FragmentDrawBinding;
import flc.ast.util.FileListType;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class DrawFragment extends BaseNoModelFragment<FragmentDrawBinding> {

    private TemplateAdapter templateAdapter;
    private RecordAdapter recordAdapter;
    /**
     * Paths shown in the record grid; getData clears and refills this list each time it runs.
     */
    private List<String> listShow = new ArrayList<>();
    private Dialog myClearDialog;
    private AddDrawAdapter addDrawAdapter;
    private Dialog myAddDrawDialog;
    /**
     * Index of the ratio chosen in the new-drawing dialog. It starts at 0 and is passed to
     * DrawActivity as one more than its value.
     */
    private int selPosition;
    /**
     * Path picked for deletion. It is set when a delete icon is tapped and read later by
     * deletePicture's background task.
     */
    private String selPath = "";

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.ivBanner);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.ivBannerAd);
        mDataBinding.tvTemplate.setOnClickListener(this);
        mDataBinding.tvMyWork.setOnClickListener(this);
        StaggeredGridLayoutManager flowLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.rvTemplate.setLayoutManager(flowLayoutManager);
        templateAdapter = new TemplateAdapter();
        mDataBinding.rvTemplate.setAdapter(templateAdapter);
        // Only the use icon on a template and the delete icon on a record are registered, so
        // onItemChildClick receives just those two views.
        templateAdapter.addChildClickViewIds(R.id.ivTemplateItemUse);
        templateAdapter.setOnItemChildClickListener(this);

        mDataBinding.rvRecord.setLayoutManager(new GridLayoutManager(mContext, 3));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        recordAdapter.addChildClickViewIds(R.id.ivRecordItemDelete);
        recordAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivAddDraw.setOnClickListener(this);

        // Both dialogs are built here so they exist before any click calls show() on them.
        addDrawDialog();
        deleteDialog();
    }

    // 模板使用，删除作品
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        // Template use passes the item's image resource to DrawActivity. Record delete only stores
        // the path and asks for confirmation; nothing is deleted yet.
        switch (view.getId()) {
            case R.id.ivTemplateItemUse:
                gotoTempDraw(templateAdapter.getData().get(i).getImg());
                break;
            case R.id.ivRecordItemDelete:
                selPath = recordAdapter.getData().get(i);
                myClearDialog.show();
                break;
        }
    }

    /**
     * Resets both tab labels to the inactive color and hides both lists, so one tab can then be
     * shown alone.
     */
    private void clearSelection() {
        mDataBinding.tvTemplate.setTextColor(Color.parseColor("#B1B1B1"));
        mDataBinding.tvMyWork.setTextColor(Color.parseColor("#B1B1B1"));
        mDataBinding.rvTemplate.setVisibility(View.GONE);
        mDataBinding.rvRecord.setVisibility(View.GONE);
    }

    // 切换页签、新建与删除对话框
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvTemplate:
                clearSelection();
                mDataBinding.tvTemplate.setTextColor(Color.parseColor("#161515"));
                mDataBinding.rvTemplate.setVisibility(View.VISIBLE);
                break;
            case R.id.tvMyWork:
                clearSelection();
                mDataBinding.tvMyWork.setTextColor(Color.parseColor("#161515"));
                mDataBinding.rvRecord.setVisibility(View.VISIBLE);
                break;
            case R.id.ivAddDraw:
                myAddDrawDialog.show();
                break;
            // Dialog buttons are handled here because both dialogs registered this fragment as
            // their click listener.
            case R.id.ivDialogAddDrawCancel:
                myAddDrawDialog.dismiss();
                break;
            case R.id.tvDialogAddDrawConfirm:
                // Ratio entries are passed 1-based, so the third entry, at index 2, gives bili 3.
                gotoDraw(selPosition + 1);
                myAddDrawDialog.dismiss();
                break;
            case R.id.tvDialogClearCancel:
                myClearDialog.dismiss();
                break;
            // The dialog closes before the deletion, which then shows its own progress dialog.
            case R.id.tvDialogClearRight:
                myClearDialog.dismiss();
                deletePicture();
                break;
        }
    }

    @Override
    public void initData() {
        List<MyTemplateBean> myTemplateBeanList = new ArrayList<>();
        // Each template has a name and two drawables. The template list is filled only here, while
        // saved drawings reload on resume.
        myTemplateBeanList.add(new MyTemplateBean(getString(R.string.template_name1), R.drawable.mb1, R.drawable.mb1a));
        myTemplateBeanList.add(new MyTemplateBean(getString(R.string.template_name2), R.drawable.mb2, R.drawable.mb2a));
        myTemplateBeanList.add(new MyTemplateBean(getString(R.string.template_name1), R.drawable.mb3, R.drawable.mb3a));
        myTemplateBeanList.add(new MyTemplateBean(getString(R.string.template_name1), R.drawable.mb4, R.drawable.mb4a));
        myTemplateBeanList.add(new MyTemplateBean(getString(R.string.template_name1), R.drawable.mb5, R.drawable.mb5a));
        templateAdapter.setList(myTemplateBeanList);
    }

    /**
     * Lists the files in "myDraw" under the app's files folder that pass FileListType, without recursing
     * into subfolders, and shows their paths.
     */
    private void getData() {
        listShow.clear();
        String filePath = PathUtils.getInternalAppFilesPath() + "/myDraw";
        // The final false keeps the listing to the folder itself, so drawings in subfolders are
        // not shown.
        List<File> files = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(filePath), new FileListType(), false);
        if (files.size() > 0) {
            for (File file : files) {
                listShow.add(file.getPath());
            }
        }
        recordAdapter.setList(listShow);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_draw;
    }

    private void addDrawDialog() {
        myAddDrawDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_draw, null);
        myAddDrawDialog.setContentView(inflate);
        // Not cancelable, so the dialog closes only through its cancel or confirm button.
        myAddDrawDialog.setCancelable(false);
        myAddDrawDialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = myAddDrawDialog.getWindow().getAttributes();
        // Width is 80% of the screen, for example 864 px on a 1080 px wide screen.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        myAddDrawDialog.getWindow().setAttributes(attributes);

        ImageView ivDialogAddDrawCancel = inflate.findViewById(R.id.ivDialogAddDrawCancel);
        TextView tvDialogAddDrawConfirm = inflate.findViewById(R.id.tvDialogAddDrawConfirm);
        RecyclerView rvAddDrawList = inflate.findViewById(R.id.rvAddDrawList);
        rvAddDrawList.setLayoutManager(new LinearLayoutManager(mContext));
        addDrawAdapter = new AddDrawAdapter();
        rvAddDrawList.setAdapter(addDrawAdapter);
        addDrawAdapter.setOnItemClickListener(this);
        // Ratio labels come from the add_draw string array, and the highlighted entry starts at
        // selPosition.
        String[] array = getResources().getStringArray(R.array.add_draw);
        List<String> ratioList = Arrays.asList(array);
        addDrawAdapter.setList(ratioList);
        addDrawAdapter.selectedPosition = selPosition;

        ivDialogAddDrawCancel.setOnClickListener(this);
        tvDialogAddDrawConfirm.setOnClickListener(this);
    }

    private void deleteDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(inflate);
        // Not cancelable, so only the cancel or confirm button closes it.
        myClearDialog.setCancelable(false);
        myClearDialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = myClearDialog.getWindow().getAttributes();
        // Width is 60% of the screen, for example 648 px on a 1080 px wide screen.
        attributes.width = (int) (displayMetrics.widthPixels * 0.6);
        myClearDialog.getWindow().setAttributes(attributes);

        TextView tvDialogClearCancel = inflate.findViewById(R.id.tvDialogClearCancel);
        TextView tvDialogClearRight = inflate.findViewById(R.id.tvDialogClearRight);
        TextView tvDialogClearTitle = inflate.findViewById(R.id.tvDialogClearTitle);
        TextView tvDialogClearText = inflate.findViewById(R.id.tvDialogClearText);
        tvDialogClearTitle.setText(R.string.delete_draw);
        tvDialogClearText.setText(R.string.delete_draw_text);
        tvDialogClearCancel.setOnClickListener(this);
        tvDialogClearRight.setOnClickListener(this);
    }

    // 删除一个作品
    private void deletePicture() {
        // Shows the progress dialog, deletes the file 500 ms later on a background task, and then
        // reloads the record grid.
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Deletes the path captured in selPath when the delete icon was tapped.
                        FileUtils.delete(selPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String str) {
                        dismissDialog();
                        getData();
                    }
                });
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the saved drawings, so ones created in DrawActivity appear on return.
        getData();
    }

    // 自创
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Only the ratio list registers this fragment for item clicks, so i is a ratio index. The
        // adapter redraws to move its highlight.
        selPosition = i;
        addDrawAdapter.selectedPosition = i;
        addDrawAdapter.notifyDataSetChanged();
    }

    private void gotoDraw(int bili) {
        //kind：1模板，2自创
        DrawActivity.kind = 2;
        // kind 2 marks a self-made drawing, with its ratio number carried in bili. The static
        // fields are set before the activity starts.
        DrawActivity.bili = bili;
        startActivity(DrawActivity.class);
    }

    private void gotoTempDraw(int resource) {
        //kind：1模板，2自创
        DrawActivity.kind = 1;
        // kind 1 marks a template drawing, with its image resource carried in selImg.
        DrawActivity.selImg = resource;
        startActivity(DrawActivity.class);
    }
}
