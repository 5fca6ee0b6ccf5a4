/*
 * Collects feedback text, an optional contact number and up to three gallery images, then posts
 * them to a feedback endpoint. The add button opens the system picker. onActivityResult decodes
 * the chosen image, stores its file path in images and inserts a thumbnail into ll_addpic just
 * before tv_addpic, so each thumbnail's child index matches its index in images. initClick
 * attaches delete dialogs to the thumbnails, and Handle removes a thumbnail and its path at the
 * same index. The send button checks the input and the connection before sendData packs a JSON DTO
 * and the image files into a multipart request.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.HuiJiHuaDTO;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.response.UpDateResponse;
import com.pelmebex.yumitoushou.utils.DeviceUtil;
import com.pelmebex.yumitoushou.utils.GsonUtils;
import com.pelmebex.yumitoushou.utils.NetWorkUtil;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * function：用户反馈界面
 */
public class HKJHfKuiActivity extends Activity  implements View.OnClickListener {

    private LinearLayout ll_back;
    private TextView tv_addpic;
    private LinearLayout ll_addpic;
    private LinearLayout sendLieanr;
    private EditText huiErrorEd;
    private EditText huiNumber;
    /**
     * The most recently decoded image; it is reassigned on each pick and becomes that thumbnail's
     * background.
     */
    private Bitmap bitmap;
    private View addView;
    private int imageCount;
    /**
     * Passed to the picker so that onActivityResult can recognise the picker's result.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    /**
     * File paths of the attached images, in the same order as the thumbnails in ll_addpic;
     * sendData uploads each of them.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hkjh);
        //初始化view
        initview();
        String gameName = getIntent().getStringExtra("note");
    }

    private void initview() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        tv_addpic = (TextView) findViewById(R.id.tv_addpic);
        tv_addpic.setOnClickListener(this);
        ll_addpic = (LinearLayout) findViewById(R.id.ll_addpic);

        sendLieanr = (LinearLayout) findViewById(R.id.sendData);
        sendLieanr.setOnClickListener(this);

        huiErrorEd = (EditText) findViewById(R.id.hui_error_ed);
        // Touching the feedback field clears its own hint and restores the phone field's hint;
        // returning false lets the EditText still handle the touch and take focus.
        huiErrorEd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                huiErrorEd.setHint("");
                huiNumber.setHint(getResources().getString(R.string.hkjh_str2));
                return false;
            }
        });
        huiNumber = (EditText) findViewById(R.id.et_dianhua);
        // Mirror of the handler above with the two fields swapped.
        huiNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                huiErrorEd.setHint(getResources().getString(R.string.hkjh_str));
                huiNumber.setHint("");
                return false;
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
               finish();
                break;
            case R.id.tv_addpic:
                //点击添加跳转到相册选择图片
                selectPic();
            break;
               case R.id.sendData:
                //先检查输入内容
                if(checkInput()){
                    if(NetWorkUtil.isNetworkConnected(this)){
                        sendData();
                    }else{
                        ToastUtil.showMessage(this,"网络不太给力，请设置网络!",false);
                    }

                }
            break;
        }
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * 处理从相册选择的图片
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return early, so no thumbnail or path is added.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                try {
                    //此处压缩我选的图片，不然会爆
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, which
                    // halves the decoded size; the purgeable flags let the system reclaim pixel
                    // memory.
                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                    opt.inPurgeable = true;
                    opt.inInputShareable = true;
                    InputStream is = cr.openInputStream(uri);
                    // The stream is closed in finally, so it is released even when decoding
                    // throws.
                    try {
                        bitmap = BitmapFactory.decodeStream(is, null, opt);
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                    }
                    String path = getPath(uri);
                    // The path and the thumbnail are added only together, when both decoding and
                    // path lookup succeed, which keeps images and the thumbnails in step.
                    if (bitmap != null && path != null) {
                        images.add(path);
                        Drawable drawable  = new BitmapDrawable(bitmap);
                        addView = (ImageView) LayoutInflater.from(this).inflate(R.layout.addview,ll_addpic,false);
                        addView.setBackgroundDrawable(drawable);
                        // Removing tv_addpic and adding it back keeps the add button as the last
                        // child, so the thumbnails occupy indices 0 to n-1.
                        ll_addpic.removeView(tv_addpic);
                        ll_addpic.addView(addView);
                        ll_addpic.addView(tv_addpic);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The child count includes tv_addpic even when it is hidden: three thumbnails plus
                // the button give 4, which hides the button and blocks further picks.
                final int num = ll_addpic.getChildCount();
                //如果size==4就隐藏tv_addpic
                if (num == 4) {
                    tv_addpic.setVisibility(View.GONE);
                }
                // Listeners are bound again after every pick, so newly added thumbnails also
                // respond to taps.
                initClick(num);
                break;
            default:
                break;
        }
    }
    /**
     * Binds the delete dialog to every child before tv_addpic. Example: after the first pick the
     * children are [thumbnail, button], so num is 2 and a is 1, and only index 0 is bound; with
     * three thumbnails num is 4 and a is 3.
     */
    private void initClick(final  int num){
        //当size==4时，addpic的visibility为gone，此时最后一个addview也要绑定点击事件
            int a = num - 1;
        if(tv_addpic.getVisibility() == View.GONE){
            a = 3;
        }
        for(int i = 0;i<a;i++){
            final  ImageView clickview = (ImageView) ll_addpic.getChildAt(i);
            clickview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Handle(clickview);
                }
            });
        }
    }

    //点击事件处理方法
    private void Handle(final View view) {
        // The view's index is looked up when the deletion is confirmed rather than captured
        // earlier, because earlier deletions shift later thumbnails down; the same index is
        // removed from images since both keep the same order.
        new AlertDialog.Builder(HKJHfKuiActivity.this).setTitle("确定删除该图片？").setPositiveButton(
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int i = ll_addpic.indexOfChild(view);
                        Log.v("i",i+"");
                        ll_addpic.removeViewAt(i);
                        images.remove(i);
                        Log.v("size",images.size()+"");
                        // Fewer than four children means fewer than three thumbnails remain, so
                        // the add button is shown again.
                        if((ll_addpic.getChildCount()<4)){
                            if(tv_addpic.getVisibility() == View.GONE){
                                tv_addpic.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Builds the DTO from the form, device identifiers and stored account fields, serialises it to
     * JSON under the response parameter and attaches each image file.
     */
    private void sendData() {
        final HuiJiHuaDTO dto = new HuiJiHuaDTO();
        dto.setAppid("1");
        dto.setDid(DeviceUtil.getIMEI(getApplicationContext()));
        dto.setVersion(DeviceUtil.getVersionCode(getApplicationContext()) + "");
        dto.setHui_error(huiErrorEd.getEditableText().toString());
        dto.setHui_number(huiNumber.getEditableText().toString());
        // Missing stored values default to empty strings, and the same nickname entry fills both
        // the WeChat name and the QQ name.
        dto.setQq(YuMiTouShouApplication.getInstance().sharereferences.getString("qq", ""));
        dto.setWeixin(YuMiTouShouApplication.getInstance().sharereferences.getString("wechat", ""));
        dto.setWeixin_name(YuMiTouShouApplication.getInstance().sharereferences.getString("nickname", ""));
        dto.setQq_name(YuMiTouShouApplication.getInstance().sharereferences.getString("nickname", ""));
        String json = GsonUtils.object2String(dto, HuiJiHuaDTO.class);
        Log.e("json->", json + "");
        RequestParams params = new RequestParams();
        params.put("response", json);
            // String concatenation runs left to right, so i=0 gives the key hui_image01 and i=1
            // gives hui_image11.
            for(int i = 0;i<images.size();i++){
                try {
                    params.put("hui_image"+i+1, new File(images.get(i)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        AHttpClient.post("https://feedback.example/Api/Index/Backrecord_hui", params, new ResponseHandler(this, true) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.e("",response+"");
                if (response != null) {
                    UpDateResponse serveResponse = GsonUtils.string2Obj(response, UpDateResponse.class);
                    // Only a parsed response with code 1 counts as success; the dialog's OK button
                    // closes the activity, while any other code leaves the form open.
                    if (serveResponse != null && serveResponse.getCode() == 1) {
                        new AlertDialog.Builder(HKJHfKuiActivity.this).setMessage("哥,你若不加入产品交流群123456789,我们怎么能更好的理解并处理你的意见反馈呢？你说是不是？ ").setPositiveButton(
                                "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finishActivity();
                                    }
                                }).show();
                    }
                }
            }
            private void finishActivity(){
                    HKJHfKuiActivity.this.finish();
            }
            @Override
            public void onFailure(Throwable e, String response) {
                super.onFailure(e, response);
                Log.e("", "请求失败");

            }
        }, this);
    }

    /** * 获取图片路径 */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() ? cursor.getString(column_index) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 验证用户输入的信息否为空
     */
    private boolean checkInput() {
        boolean result = false;
        if(TextUtils.isEmpty(huiErrorEd.getEditableText().toString())){
            ToastUtil.showMessage(getApplicationContext(),"给点建议吧!",false);
        }else{
            result = true;
        }

        return result;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent's session tracking expects this call to be paired with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
