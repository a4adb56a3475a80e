/*
 * Shows a money history list in which each row is one MoneyHistroy record, using a single row
 * layout, with items matched by id when the list is diffed. The holder's bind chooses avatar,
 * name, description, sign and colour from two inputs. The first is whether orderUserid is set,
 * which marks a team member's record and shows that member's avatar and nickname. The second is
 * the numeric type. Records without orderUserid show the avatar and nickname of the user read from
 * UserSession when the adapter was built, and a zero amount short-circuits to a blank row.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.MoneyHistroy;
import com.brirelor.model1.bean.entity.User;

import app.base.HeaderFooterAdapter;
import app.databinding.HistoryItemBaseBinding;
import app.store.UserSession;
import app.util.DataFormatter;
import app.util.TimeFormatter;
import app.util.ImageLoader;
import app.util.StringUtils;

public class MoneyHistoryAdapter extends HeaderFooterAdapter<MoneyHistroy, MoneyHistoryAdapter.MoneyHistoryHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Taken once in the constructor, so rows for the user's own records keep this snapshot even if
     * the session user changes later.
     */
    public final User user;
    public final Resources resources;

    public MoneyHistoryAdapter(Context context) {
        super(new DiffUtil.ItemCallback<MoneyHistroy>() {
            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(MoneyHistroy oldItem, MoneyHistroy newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(MoneyHistroy oldItem, MoneyHistroy newItem) {
                // Rows count as the same item when ids match; their contents are then compared
                // with equals to decide whether to rebind.
                return oldItem.id == newItem.id;
            }
        });
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.user = UserSession.getInstance().getUser();
        this.resources = context.getResources();
    }

    @Override
    public int getLayoutId(int position) {
        // Every position uses the same row layout.
        return R.layout.adapter_money_histroy;
    }

    @Override
    public void onBindItem(MoneyHistoryHolder holder, int position) {
        // getItem supplies the record at this position; the position is passed on, but bind does
        // not use it.
        holder.bind(getItem(position), position);
    }

    @Override
    public MoneyHistoryHolder onCreateItem(ViewGroup parent, int item_type) {
        // item_type is passed straight to inflate as a layout resource id, so the view type
        // arriving here must be a layout id such as the one getLayoutId returns.
        HistoryItemBaseBinding binding = DataBindingUtil.inflate(inflater, item_type, parent, false);
        return new MoneyHistoryHolder(binding.getRoot(), binding);
    }

    public class MoneyHistoryHolder extends RecyclerView.ViewHolder {
        public HistoryItemBaseBinding binding;
        /**
         * Values of MoneyHistroy.type. For own records, 2, 5, 8 and 10 render as income with "+"
         * in the theme colour, and 3, 4, 9 and 11 as outgoing with "-" in black. Team records
         * recognise only 6 and 7.
         */
        static final int PARENT_TYPE = 2;// 自己
        static final int CHLD_TYPE = 3;
        static final int TIXAIN_TYPE = 4;
        static final int TASK_TYPE = 5;
        static final int SIGN_TYPE = 6;
        static final int LOGIN_TYPE = 7;
        static final int GAME_XIANJIN = 8;
        static final int GAME_YUN_SAOLEI = 9;
        static final int REWAR_XIANJINA = 10;
        static final int REWARD_YONGJIN = 11;

        public MoneyHistoryHolder(View root, HistoryItemBaseBinding binding) {
            super(root);
            this.binding = binding;
        }

        /**
         * Fills one row. A zero amount leaves the row blank, with the default head.
         */
        public void bind(MoneyHistroy moneyHistroy, int position) {
            // Clearing every text and resetting the avatar matters because holders are recycled;
            // without it a zero row would still show the previous record's values.
            if (moneyHistroy.money == 0) {
                binding.timeText.setText("");
                binding.orderNoText.setText("");
                binding.contentText.setText("");
                binding.moneyText.setText("");
                binding.nicknameText.setText("");
                ImageLoader.loadHeadImage(null, binding.avatarImage);
                return;
            }
            // Formatted once and reused by every branch below; each branch only adds the "+" or
            // "-" sign.
            String moneyString = DataFormatter.getInstance().formatMoney(moneyHistroy.money);
            binding.timeText.setText(TimeFormatter.getInstance().formatDateTime(moneyHistroy.createTime));
            binding.orderNoText.setText("订单号:" + moneyHistroy.outBizNo);
            int color;
            // A non-empty orderUserid marks a record earned through a team member, so that
            // member's avatar and nickname are shown instead of the session user's.
            if (!StringUtils.isEmpty(moneyHistroy.orderUserid)) { //团队成员的
                ImageLoader.loadHeadImage(moneyHistroy.avatar, binding.avatarImage);
                binding.nicknameText.setText(DataFormatter.getInstance().nameOrDefault(moneyHistroy.nickname));
                // Only types 6 and 7 are recognised here. Both are credits in the theme colour,
                // and their text includes the member's userid, plus withdraw_count for type 7. Any
                // other type falls to the unsigned black default.
                if (moneyHistroy.type == SIGN_TYPE) {
                    binding.contentText.setText("ID:" + moneyHistroy.userid + "注册登录奖励");
                    binding.moneyText.setText("+" + moneyString);
                    color = resources.getColor(R.color.color_theme);
                    binding.moneyText.setTextColor(color);
                } else if (moneyHistroy.type == LOGIN_TYPE) {
                    binding.contentText.setText("ID:" + moneyHistroy.userid + "完成第" + moneyHistroy.withdraw_count + "次任务");
                    binding.moneyText.setText("+" + moneyString);
                    color = resources.getColor(R.color.color_theme);
                    binding.moneyText.setTextColor(color);
                } else {
                    binding.contentText.setText("其他");
                    binding.moneyText.setText(moneyString);
                    color = resources.getColor(R.color.black);
                    binding.moneyText.setTextColor(color);
                }
            } else { // 自己的
                // Own records take avatar and nickname from the constructor's user snapshot, not
                // from fields of the record.
                ImageLoader.loadHeadImage(user.avatar, binding.avatarImage);
                binding.nicknameText.setText(DataFormatter.getInstance().nameOrDefault(user.nickname));
                if (moneyHistroy.type == PARENT_TYPE) {
                    binding.moneyText.setText("+" + moneyString);
                    binding.moneyText.setTextColor(resources.getColor(R.color.color_theme));
                    binding.contentText.setText("我签到领取红包奖励");
                } else if (moneyHistroy.type == CHLD_TYPE) {
                    // Builds the description plus a bracketed review status chosen by complete: 1
                    // is red, 2 is green and anything else is red. indexOf finds the bracket, and
                    // the span covers its 5 characters. With the 15-character prefix and a space,
                    // the bracket starts at index 16, so the span runs from 16 to 21.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    int position1;
                    if (moneyHistroy.complete == 1) {
                        String content = "我邀请的团队给我带来的奖励提现" + " (已拒绝)";
                        builder.append(content);
                        String reStr = builder.toString();
                        position1 = reStr.indexOf("(已拒绝)");
                        builder.setSpan(new ForegroundColorSpan(Color.RED), position1, position1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (moneyHistroy.complete == 2) {
                        String content = "我邀请的团队给我带来的奖励提现" + " (已同意)";
                        builder.append(content);
                        String reStr = builder.toString();
                        position1 = reStr.indexOf("(已同意)");
                        builder.setSpan(new ForegroundColorSpan(Color.GREEN), position1, position1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        String content = "我邀请的团队给我带来的奖励提现" + " (待审核)";
                        builder.append(content);
                        String reStr = builder.toString();
                        position1 = reStr.indexOf("(待审核)");
                        builder.setSpan(new ForegroundColorSpan(Color.RED), position1, position1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.contentText.setText(builder);
                    // Shown as a debit in black, whatever the review status.
                    binding.moneyText.setText("-" + moneyString);
                    color = resources.getColor(R.color.black);
                    binding.moneyText.setTextColor(color);
                } else if (moneyHistroy.type == TIXAIN_TYPE) {
                    // Uses the same status labelling as the type 3 branch with a shorter prefix.
                    // Six characters and a space put the bracket at index 7, so the coloured span
                    // runs from 7 to 12.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    int position1;
                    if (moneyHistroy.complete == 1) {
                        String content = "我的余额提现" + " (已拒绝)";
                        builder.append(content);
                        String reStr = builder.toString();
                        position1 = reStr.indexOf("(已拒绝)");
                        builder.setSpan(new ForegroundColorSpan(Color.RED), position1, position1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (moneyHistroy.complete == 2) {
                        String content = "我的余额提现" + " (已同意)";
                        builder.append(content);
                        String reStr = builder.toString();
                        position1 = reStr.indexOf("(已同意)");
                        builder.setSpan(new ForegroundColorSpan(Color.GREEN), position1, position1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        String content = "我的余额提现" + " (待审核)";
                        builder.append(content);
                        String reStr = builder.toString();
                        position1 = reStr.indexOf("(待审核)");
                        builder.setSpan(new ForegroundColorSpan(Color.RED), position1, position1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.contentText.setText(builder);
                    binding.moneyText.setText("-" + moneyString);
                    color = resources.getColor(R.color.black);
                    binding.moneyText.setTextColor(color);
                } else if (moneyHistroy.type == TASK_TYPE) {
                    // When gameShows is present it replaces the fixed task text; either way the
                    // row is a credit.
                    if (!StringUtils.isEmpty(moneyHistroy.gameShows)) {
                        binding.contentText.setText(moneyHistroy.gameShows);
                    } else {
                        binding.contentText.setText("我做任务的奖励");
                    }
                    binding.moneyText.setText("+" + moneyString);
                    color = resources.getColor(R.color.color_theme);
                    binding.moneyText.setTextColor(color);
                } else if (moneyHistroy.type == GAME_XIANJIN) {
                    binding.contentText.setText("余额发生了变化");
                    binding.moneyText.setText("+" + moneyString);
                    color = resources.getColor(R.color.color_theme);
                    binding.moneyText.setTextColor(color);
                } else if (moneyHistroy.type == GAME_YUN_SAOLEI) {
                    binding.contentText.setText("余额发生了变化");
                    binding.moneyText.setText("-" + moneyString);
                    color = resources.getColor(R.color.black);
                    binding.moneyText.setTextColor(color);
                } else if (moneyHistroy.type == REWAR_XIANJINA) {
                    binding.contentText.setText("邀请余额发生了变化");
                    binding.moneyText.setText("+" + moneyString);
                    color = resources.getColor(R.color.color_theme);
                    binding.moneyText.setTextColor(color);
                } else if (moneyHistroy.type == REWARD_YONGJIN) {
                    binding.contentText.setText("邀请余额发生了变化");
                    binding.moneyText.setText("-" + moneyString);
                    color = resources.getColor(R.color.black);
                    binding.moneyText.setTextColor(color);
                } else {
                    binding.contentText.setText("其他");
                    binding.moneyText.setText(moneyString);
                    color = resources.getColor(R.color.black);
                    binding.moneyText.setTextColor(color);
                }
            }

        }
    }
}
