/*
 * Shows a work-order charge list from the intent, with a footer holding the total rounded to two
 * places. It then requests a payment QR code for the order id, the total and the payment serial
 * number. When the code arrives, it draws the code and starts a 30-second poll of the payment
 * status. Polling reacts only to statuses "1" and "3". A manual refresh shows a dialog for any
 * status. Every exit path removes the polling runnable from the handler.
 */
package com.braberel.manager.ui.home.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.adapter.CollectionOrderAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.PayMentBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.pop.NoPayDialog;
import com.wi.share.common.ui.utils.StatusBarUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CollectionOrderActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Created along with the activity; it schedules the polling runnable.
     */
    private Handler mHandler = new Handler();
    /**
     * Null until setListData assigns it; when it runs it polls silently and reposts itself.
     */
    private Runnable runnable;
    private ImageView code_imageView;
    private TextView totalPrice;
    private String pay_money;
    private String id;
    /**
     * Starts from the intent and is replaced by the order number from the pay-code response; both
     * requests send it, with an empty value sent as null.
     */
    private String paySerialNumber;
    private List<WXOrderTableBean.ChargesInfoBean.ChargesBean> data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_order_activity);
        initView();
    }

    private void initView(){
        recyclerView=findViewById(com.wishare.butlerforyuanyang.R.id.recyclerView);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        TextView textView=findViewById(com.wishare.butlerforyuanyang.R.id.tool_title);
        TextView refresh_pay=findViewById(R.id.refresh_pay);
        // Handled in onClick, which triggers a manual status check.
        refresh_pay.setOnClickListener(this);
        code_imageView=findViewById(R.id.code_imageView);
        textView.setText("工单收款");
        LinearLayout back=findViewById(com.wishare.butlerforyuanyang.R.id.tool_return_btn);
        back.setOnClickListener(v->{
            goMyOrder();
        });
        // Must run after the recycler view is found, because it attaches the adapter to that view.
        setListData();
        StatusBarUtil.setTransparent(this);

    }
    private void goMyOrder(){
        // Stops polling first, so no status query fires after the activity finishes.
        mHandler.removeCallbacks(runnable);
        Intent intent=new Intent(mContext, OrderHallActivity.class);
        intent.putExtra("index",1);
        startActivity(intent);
        finish();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.refresh_pay){
            // mark true means a dialog is shown for every non-null status, not only "1" or "3".
            getPayStatus(true);
        }
    }
    private void getPayStatus(boolean mark){
        MainService mainService = RetrofitManager.createService(MainService.class);
        String paySerialNumberStatus=paySerialNumber!=null&&!paySerialNumber.isEmpty()?paySerialNumber:null;
        advanceEnqueue(mainService.querystatus(id,paySerialNumberStatus), new SimpleRetrofitCallback<SimpleResp<PayMentBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<PayMentBean>> call, SimpleResp<PayMentBean> response) {
                if(response.getData()!=null){
                    PayMentBean payMentBean=response.getData();
                    if(payMentBean.getStatus()!=null){
                        // Manual check: on confirm, "1" goes to the order hall, "3" closes this
                        // screen, and any other status leaves the screen open.
                        if(mark){
                            NoPayDialog noPayDialog=new NoPayDialog(mContext,Integer.valueOf(payMentBean.getStatus()));
                            noPayDialog.setDialogListener(() -> {
                                if(payMentBean.getStatus().equals("1")){
                                    goMyOrder();
                                }else if(payMentBean.getStatus().equals("3")){
                                    finish();
                                    mHandler.removeCallbacks(runnable);
                                }
                            });
                            noPayDialog.show();
                        }else{
                            // Polling check: nothing is shown unless the status is "1" or "3"; for
                            // "3", confirming reopens OrderPaymentActivity with the same id.
                            if(payMentBean.getStatus().equals("1")||payMentBean.getStatus().equals("3")){
                                NoPayDialog noPayDialog=new NoPayDialog(mContext,Integer.valueOf(payMentBean.getStatus()));
                                noPayDialog.setDialogListener(() -> {
                                    if(payMentBean.getStatus().equals("1")){
                                        goMyOrder();
                                    }else if(payMentBean.getStatus().equals("3")){
                                        Intent intent=new Intent(mContext, OrderPaymentActivity.class);
                                        intent.putExtra("id",id);
                                        mContext.startActivity(intent);
                                        finish();
                                        mHandler.removeCallbacks(runnable);
                                    }
                                });
                                noPayDialog.show();
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(Call<SimpleResp<PayMentBean>> call, String errorCode, String errorMsg) {
                // An empty message falls back to a generic "busy" text with the error code
                // appended.
                if (errorMsg.isEmpty()) {
                    Toast.makeText(mContext, "系统繁忙，请稍后再试" + errorCode, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "" + errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void getPayCode(){
        MainService mainService = RetrofitManager.createService(MainService.class);
        String paySerialNumberStatus=paySerialNumber!=null&&!paySerialNumber.isEmpty()?paySerialNumber:null;
        // The amount is read from the footer text, so this must run after setListData fills that
        // text; if pay_money is null, the layout's own text is sent.
        advanceEnqueue(mainService.getpaycode(id,totalPrice.getText().toString(),paySerialNumberStatus), new SimpleRetrofitCallback<SimpleResp<PayMentBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<PayMentBean>> call, SimpleResp<PayMentBean> response) {
                // Produces a 500 by 500 pixel code; if the URL is empty, the image is left
                // unchanged.
                Bitmap mBitmap = createQRCode(response.getData().getCodeUrl(),500,500);
                if(mBitmap!=null){
                    code_imageView.setImageBitmap(mBitmap);;
                }
                // Stored so that later status queries and any new code request use this order
                // number.
                paySerialNumber=response.getData().getOrderNo();
                // 1000*30 = 30000 ms, so the first poll comes 30 seconds after the code arrives.
                mHandler.postDelayed(runnable, 1000*30);
            }

            @Override
            public void onError(Call<SimpleResp<PayMentBean>> call, String errorCode, String errorMsg) {
                if (errorMsg.isEmpty()) {
                    Toast.makeText(mContext, "系统繁忙，请稍后再试" + errorCode, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "" + errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void setListData(){
        Intent intent=getIntent();
        // The extra must be a Serializable list of charge beans, or the cast fails.
        data= (List<WXOrderTableBean.ChargesInfoBean.ChargesBean>)intent.getSerializableExtra("data");
        id=intent.getStringExtra("id");
        paySerialNumber=intent.getStringExtra("paySerialNumber");
        pay_money=intent.getStringExtra("pay_money");
        CollectionOrderAdapter collectionOrderAdapter = new CollectionOrderAdapter(this,recyclerView,R.layout.collection_order_item);
        recyclerView.setAdapter(collectionOrderAdapter);
        collectionOrderAdapter.setNewData(data);
        View itemView = LayoutInflater.from(this).inflate(R.layout.collection_order_foot,null);
        TextView Modify_bill=itemView.findViewById(R.id.Modify_bill);
        totalPrice=itemView.findViewById(R.id.total_price);
        Modify_bill.setVisibility(View.GONE);
        if(pay_money!=null){
            BigDecimal b = new BigDecimal(pay_money);
            // Half-up rounding to two places: "12.345" becomes 12.35. Converting to double drops
            // trailing zeros, so "12.50" shows as "12.5".
            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            totalPrice.setText(String.valueOf(f1));
        }
        collectionOrderAdapter.addFooterView(itemView);
        // The request is only enqueued here; runnable is assigned just below, before the success
        // callback posts it.
        getPayCode();
        runnable=new Runnable() {
            @Override
            public void run() {
                getPayStatus(false);
                // Reposting keeps polling every 30 seconds until removeCallbacks is called.
                mHandler.postDelayed(this, 1000*30);
            }
        };
    }
    /**
     * Returns null for a null or empty URL, or when encoding throws WriterException.
     */
    public static Bitmap createQRCode(String url,int width,int height) {
        try {
            if (url == null || "".equals(url)) {
                return null;
            }
            // UTF-8 lets non-ASCII content encode, and level H gives the highest error correction.
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            //设置二维码内容的编码
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置二维码的容错性
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            /**
             * 下面这里按照二维码的算法，逐个生成二维码的图片，
             * 两个for循环是图片横列扫描的结果
             */
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: with width 500, the point x=3, y=2 lands at
                    // 2*500+3 = 1003. Set modules become opaque black, all others opaque white.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            /**
             * 生成二维码图片的格式。
             */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width, which matches the row-major packing above.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the order hall, with polling stopped first, before default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goMyOrder();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending poll, so none runs after the activity is destroyed.
        mHandler.removeCallbacks(runnable);
    }
}
