/*
 * Fills a list with one row per DropDownListview entry, showing its name beside a delete icon, and
 * reports taps back through a Handler. Tapping the text sends message what 0 and tapping the icon
 * sends what 1, each carrying the row's shown text under the key "tel". The Handler's
 * handleMessage is called directly rather than queued, so the callback runs synchronously on the
 * thread that handled the tap.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.DropDownListview;

import com.suining.bus.R;

import java.util.ArrayList;

public class DropDownAdapter extends BaseAdapter {
    /**
     * Backing list; getCount reads its size on every call, so it must not be null.
     */
    ArrayList<DropDownListview> items;
    private Context context;
    private Handler handler;
    public DropDownAdapter(ArrayList<DropDownListview> items,Context context,Handler handler){
        this.items=items;
        this.context=context;
        LayoutInflater.from(context);
        this.handler=handler;

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row inflates the layout and caches its two child views in a ViewHolder tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_down_list, null,false);
            ViewHolder holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.img_delete);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Same TextView as holder.textView; the click lambdas read its text when tapped, so they
        // report whatever the row shows at that moment.
        TextView tv=(TextView)convertView.findViewById(R.id.tv);
        tv.setText(items.get(position).getaName());

        // Listeners are set on every bind, replacing those left by whichever row this recycled
        // view showed before.
        holder.textView.setOnClickListener( (v)->{
            Message message = Message.obtain();
            message.what = 0;
            Bundle b = new Bundle();
            b.putString("tel",tv.getText().toString());
            message.setData(b);
            handler.handleMessage(message);
        });

        holder.deleteButton.setOnClickListener( (v)->{
            Message message = Message.obtain();
            message.what = 1;
            Bundle b = new Bundle();
            b.putString("tel",tv.getText().toString());
            message.setData(b);
            handler.handleMessage(message);
        });
        return convertView;
    }


    public class ViewHolder {
        public TextView textView;
        public ImageView deleteButton;
    }

}
