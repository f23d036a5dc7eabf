/*
 * Previews one template passed as JSON in the "entity" extra and downloads its file on request.
 * initData parses the template, shows its title and fetches the preview image through Glide into a
 * zoom view fixed at screen width. When the inherited onLoadDataReady hook runs, the download
 * address is fetched by goods id and the file is saved under the public downloads folder. The
 * template is then saved with its local path, its size and a download flag of 1. Loading and
 * result messages come from inherited helpers.
 */
package com.rensavex.excel.activty;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.common.AdActivity;
import com.rensavex.excel.common.AppConfig;
import com.rensavex.excel.entity.DownloadUrlEntity;
import com.rensavex.excel.entity.MubanEntityVo;
import com.rensavex.excel.util.FileUtil;
import com.rxjava.rxlife.RxLife;

import excel.jdkoqdfg.my.R;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import java.io.File;
import java.io.IOException;

public class MubanDetailActivity extends AdActivity implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv)
    SubsamplingScaleImageView iv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private MubanEntityVo entity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muban_detail_ui;
    }

    @Override
    protected void initData() {
        getSharedPreferences("collection_list", MODE_PRIVATE);
        String entityJson = getIntent().getStringExtra("entity");
        // Malformed JSON, or a missing extra, which Gson turns into null, leaves no template, and
        // the screen closes.
        try {
            entity = new com.google.gson.Gson().fromJson(entityJson, MubanEntityVo.class);
        } catch (com.google.gson.JsonSyntaxException e) {
            entity = null;
        }
        if (entity == null) {
            finish();
            return;
        }
        topbar.setTitle("模版预览");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The right button goes through the inherited requestLoadData; the download itself starts
        // from onLoadDataReady.
        topbar.addRightImageButton(R.mipmap.moban_down_icon, R.id.topbar_right_btn).setOnClickListener(v -> requestLoadData());

        tvTitle.setText(entity.getTitle());
        tvDesc.setText(entity.getTitle());

        com.bumptech.glide.Glide.with(this).download(entity.getImgUrl()).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, com.bumptech.glide.request.transition.Transition<? super File> transition) {
                // Min and max scale are both the width-fit scale, so the image cannot be zoomed,
                // and it opens at that scale with source point (0,0) as its centre.
                iv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                iv.setMinScale(computeFitScale(resource));
                iv.setMaxScale(computeFitScale(resource));
                iv.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(computeFitScale(resource), new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));

            }
        });
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        // Runtime permissions exist from API 23. Only read access is checked, and if it is
        // missing, read and write are requested together with code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int requestCode = 1;
            String[] permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            //验证是否许可读取权限
            if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                requestPermissions(permissions, requestCode);
            }
        }
        showBanner(bannerView, findViewById(R.id.bannerView2));

    }

    @Override
    protected void onLoadDataReady() {
        super.onLoadDataReady();
        requestDownloadUrl();
    }

    /**
     * Shows a loading message that onDownloadUrlFailed, onDownloadFailed or onDownloadSuccess
     * later hides.
     */
    private void requestDownloadUrl() {
        showLoading("正在下载");
        RxHttpNoBodyParam request = RxHttp.get(AppConfig.getApiUrl() + "v1/down/addr");
        request.add("goodsId", entity.getEntityId());
        request.asClass(DownloadUrlEntity.class).to(RxLife.toMain(this)).subscribe(
                downloadUrlEntity -> onDownloadUrlLoaded(downloadUrlEntity),
                throwable -> onDownloadUrlFailed(throwable));
    }

    private void onDownloadUrlFailed(Throwable throwable) {
        hideLoading();
        showError(iv, "下载失败");
    }

    /**
     * Hands the server's download address to downloadFile; the loading message stays up until that
     * download ends.
     */
    private void onDownloadUrlLoaded(DownloadUrlEntity entity) {
        downloadFile(entity.getData().getDownAddr());
    }

    /**
     * 计算要显示适应屏幕宽度的图片的缩放比例
     */
    private float computeFitScale(File file) {
        float picWidth = readImageWidth(file);
        float screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Example: a 1080 px wide screen and a 720 px wide image give 1.5; a 2160 px wide image
        // gives 0.5.
        return screenWidth / picWidth;
    }

    /**
     * 读取图片属性：宽度
     */
    private float readImageWidth(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //仅读取图片属性信息
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth;
    }

    private void downloadFile(String url) {
        String localPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        String rootPath = localPath + "/lucky/download";
        File filePath = new File(rootPath);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        // The name keeps the url's last segment, including its slash, so a url ending in
        // /files/report.xlsx is saved as the downloads folder plus /lucky/download/report.xlsx.
        String fileName = localPath + "/lucky/download" + url.substring(url.lastIndexOf("/"), url.length());

        // asDownload writes the response body to fileName, and success or failure is delivered on
        // the main thread.
        RxHttp.get(url).asDownload(fileName).to(RxLife.toMain(this)).subscribe(
                s -> onDownloadSuccess(fileName, s),
                throwable -> onDownloadFailed(throwable));
    }

    /**
     * The size is measured from the finished file on disk before the template is saved.
     */
    private void onDownloadSuccess(String filePath, String s) throws IOException {
        hideLoading();
        File file = new File(filePath);
        entity.setFileSize(FileUtil.getFileSize(file));
        entity.setLocalFilePath(filePath);
        entity.setDownloadFlag(1);
        entity.save();
        showSuccess(iv, "下载成功");
    }

    private void onDownloadFailed(Throwable throwable) {
        hideLoading();
        showError(iv, "下载失败");
    }

    @Override
    public void onClick(View v) {
    }
}
