/*
 * Binds one operation record per row: its time, a label picked from its numeric type code, its
 * content text, an optional address and up to six photos. When the record has a worker phone, the
 * first place that phone appears in the content is tinted, and tapping the content opens a confirm
 * dialog that leads to the dialer. Tapping a photo opens ImagePagerActivity with every photo URL
 * of that record and the tapped index. Rows are recycled, so convert sets or resets each view's
 * visibility, image and listener on every bind.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.ImagePagerActivity;
import com.braberel.manager.ui.home.main.bean.WXScheduleBean;
import com.braberel.manager.ui.home.pop.TwoItemsDialog;

import java.util.ArrayList;
import java.util.List;

public class ProgressAdapter extends BaseQuickAdapter<WXScheduleBean> {
    /**
     * These hold the views of the row bound most recently; convert reassigns them at its start, so
     * outside a bind they point at whichever row was last drawn.
     */
    private ImageView icon1;
    private TextView statueText1;
    private TextView time1;
    private TextView content;
    private TextView phone1;
    private TextView statue_do;
    private TextView addressText;
    private ArrayList<ImageView> imageView = new ArrayList<>();


    public ProgressAdapter(int layoutResId, List<WXScheduleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WXScheduleBean wxScheduleBean) {
        icon1 = helper.getView(R.id.icon1);
        statueText1 = helper.getView(R.id.statue_text1);
        time1 = helper.getView(R.id.time1);
        content = helper.getView(R.id.operation_content);
        phone1 = helper.getView(R.id.phone1);
        statue_do=helper.getView(R.id.statue_do);

        RelativeLayout imageLayout = helper.getView(R.id.imageLayout);
        ImageView img1 = helper.getView(R.id.img1);
        ImageView img2 = helper.getView(R.id.img2);
        ImageView img3 = helper.getView(R.id.img3);
        ImageView img4 = helper.getView(R.id.img4);
        ImageView img5 = helper.getView(R.id.img5);
        ImageView img6 = helper.getView(R.id.img6);
        addressText=helper.getView(R.id.address_text);
        time1.setText(wxScheduleBean.getOperation_time());
        if (wxScheduleBean.getOperation_content() != null) {
            // With a phone, the content is shown with the first match of that phone tinted by
            // color_0D57D2, and a tap handler is attached; for content "Call 555 today" and phone
            // "555", only characters 5 to 8 are tinted.
            if (wxScheduleBean.getWorker_phone() != null) {
                CharSequence matcherSearchText = matcherSearchText(mContext.getResources().getColor(R.color.color_0D57D2), wxScheduleBean.getOperation_content(), wxScheduleBean.getWorker_phone());
                content.setText(matcherSearchText);
                CallPhone(content, wxScheduleBean.getWorker_phone());
            }else{
                content.setText(wxScheduleBean.getOperation_content());
                // Clearing the listener stops a recycled row from still opening a dialog for the
                // phone of a record bound earlier.
                content.setOnClickListener(null);
            }
        }

        // TextUtils.isEmpty already treats null as empty, so an address is shown only when it has
        // at least one character.
        if(wxScheduleBean.getAddress() != null && !TextUtils.isEmpty(wxScheduleBean.getAddress())) {
            addressText.setText(wxScheduleBean.getAddress());
            addressText.setVisibility(View.VISIBLE);
        }else{
            // The address view is hidden here and made visible again above when an address is
            // present.
            addressText.setVisibility(View.GONE);
        }
        // Codes 1 to 15 each pick a fixed label; the switch writes the status text only for those
        // codes.
        switch (wxScheduleBean.type) {
            case 1:
                statueText1.setText("创建工单");
                break;
            case 2:
                statueText1.setText("编辑工单");
                break;

            case 3:
                statueText1.setText("分派工单");
                break;

            case 4:
                statueText1.setText("转派工单");
                break;

            case 5:
                statueText1.setText("催办工单");
                break;
            case 6:
                statueText1.setText("挂起工单");
                break;
            case 7:
                statueText1.setText("取消挂起工单");
                break;
            case 8:
                statueText1.setText("关闭工单");
                break;
            case 9:
                statueText1.setText("调整工时");
                break;
            case 10:
                statueText1.setText("开始处理");
                break;
            case 11:
                statueText1.setText("处理完成");
                break;
            case 12:
                statueText1.setText("完成工单");
                break;
            case 13:
                statueText1.setText("核实工单");
                break;
            case 14:
                statueText1.setText("抢单");
                break;
            case 15:
                statueText1.setText("自动派单");
                break;
            default:
                break;
        }


        // A non-empty file list shows the photo block; slots 1 to 3 are always shown together and
        // slots 4 to 6 only for more than three files, so two files give three visible slots with
        // the third left blank.
        if (wxScheduleBean.getFile() != null && wxScheduleBean.getFile().size() > 0) {
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.VISIBLE);
            if (wxScheduleBean.getFile().size() > 3) {
                img4.setVisibility(View.VISIBLE);
                img5.setVisibility(View.VISIBLE);
                img6.setVisibility(View.VISIBLE);
            } else {
                img4.setVisibility(View.GONE);
                img5.setVisibility(View.GONE);
                img6.setVisibility(View.GONE);
            }
            // Copies every file URL into one array that all click handlers of this bind share, so
            // the pager gets the whole set whichever photo is tapped.
            String[] bigUrls = new String[wxScheduleBean.getFile().size()];
            for (int i = 0; i < bigUrls.length; i++) {
                bigUrls[i] = wxScheduleBean.getFile().get(i);
            }
            // Each branch loads exactly as many images as there are files; lists longer than six
            // load none beyond the shared click on the first slot. Slots this entry leaves empty
            // drop the image and tap target of an earlier row.
            for (ImageView slot : new ImageView[]{img2, img3, img4, img5, img6}) {
                Glide.with(mContext).clear(slot);
                slot.setOnClickListener(null);
            }
            // For one to six files, file i goes into slot i+1 and slot k opens the pager at index
            // k-1; with five files, tapping img4 starts the pager on the fourth URL.
            if (wxScheduleBean.getFile().size() == 1) {
                Glide.with(mContext).load(wxScheduleBean.getFile().get(0)).into(img1);
            } else if (wxScheduleBean.getFile().size() == 2) {
                Glide.with(mContext).load(wxScheduleBean.getFile().get(0)).into(img1);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(1)).into(img2);
                img2.setOnClickListener(v -> {
                    extracted(bigUrls, 1);
                });
            } else if (wxScheduleBean.getFile().size() == 3) {
                Glide.with(mContext).load(wxScheduleBean.getFile().get(0)).into(img1);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(1)).into(img2);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(2)).into(img3);
                img2.setOnClickListener(v -> {
                    extracted(bigUrls, 1);
                });
                img3.setOnClickListener(v -> {
                    extracted(bigUrls, 2);
                });
            } else if (wxScheduleBean.getFile().size() == 4) {
                Glide.with(mContext).load(wxScheduleBean.getFile().get(0)).into(img1);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(1)).into(img2);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(2)).into(img3);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(3)).into(img4);
                img2.setOnClickListener(v -> {
                    extracted(bigUrls, 1);
                });
                img3.setOnClickListener(v -> {
                    extracted(bigUrls, 2);
                });
                img4.setOnClickListener(v -> {
                    extracted(bigUrls, 3);
                });


            } else if (wxScheduleBean.getFile().size() == 5) {
                Glide.with(mContext).load(wxScheduleBean.getFile().get(0)).into(img1);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(1)).into(img2);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(2)).into(img3);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(3)).into(img4);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(4)).into(img5);
                img2.setOnClickListener(v -> {
                    extracted(bigUrls, 1);
                });
                img3.setOnClickListener(v -> {
                    extracted(bigUrls, 2);
                });
                img4.setOnClickListener(v -> {
                    extracted(bigUrls, 3);
                });
                img5.setOnClickListener(v -> {
                    extracted(bigUrls, 4);
                });

            } else if (wxScheduleBean.getFile().size() == 6) {
                Glide.with(mContext).load(wxScheduleBean.getFile().get(0)).into(img1);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(1)).into(img2);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(2)).into(img3);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(3)).into(img4);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(4)).into(img5);
                Glide.with(mContext).load(wxScheduleBean.getFile().get(5)).into(img6);
                img2.setOnClickListener(v -> {
                    extracted(bigUrls, 1);
                });
                img3.setOnClickListener(v -> {
                    extracted(bigUrls, 2);
                });
                img4.setOnClickListener(v -> {
                    extracted(bigUrls, 3);
                });
                img5.setOnClickListener(v -> {
                    extracted(bigUrls, 4);
                });
                img6.setOnClickListener(v -> {
                    extracted(bigUrls, 5);
                });

            }
            // The first slot's handler sits after the branches so it is set for any non-empty
            // list, always opening at index 0.
            img1.setOnClickListener(v -> {
                extracted(bigUrls, 0);
            });
        } else {
            // An empty or null file list hides the whole block, including all six slots.
            imageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts ImagePagerActivity with the URL array under "urls" and the starting index under
     * "position"; the index is zero-based and, for the calls made in convert, always smaller than
     * the array length.
     */
    private void extracted(String[] bigUrls, int position1) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("urls", bigUrls);
        intent.putExtra("position", position1);
        mContext.startActivity(intent);
    }


    /**
     * The tap handler reads the phone captured at bind time, so each row dials its own record's
     * number even after the view fields are reassigned by later binds.
     */
    private void CallPhone(TextView callPhone, String phone) {
        callPhone.setOnClickListener(v -> {
            // A phone that contains the substring "null" anywhere is treated like a missing one,
            // and the tap does nothing.
            if (phone != null && phone.indexOf("null") == -1) {
                TwoItemsDialog dialog = new TwoItemsDialog(mContext, phone);
                dialog.setDialogListener(new TwoItemsDialog.DialogListener() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void commit() {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, and the dialog is dismissed after the activity
                        // starts.
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        mContext.startActivity(call);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 搜索字符串中关键字并且变色
     *
     * @param color   变色字符的颜色
     * @param text    源字符串
     * @param keyword 要变色的字符串
     */
    public static CharSequence matcherSearchText(int color, String text, String keyword) {
        // Only the first occurrence is tinted: for text "a-b-a" and keyword "a", index is 0 and
        // the span covers 0 to 1 while the later "a" stays plain; a keyword that is not found
        // returns the text unstyled.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String regEx = keyword;
        int index = text.indexOf(regEx);
        if (index != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right before or after the match from
            // taking the color.
            builder.setSpan(colorSpan, index, index + regEx.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

}
