/*
 * One segment of a bus route, holding an int type, a place name, and a walk item and a bus line
 * item from the map library's route search classes. writeToParcel writes the int, then the string,
 * then the two items. The Parcel constructor reads them back in that same order, so changing only
 * one side shifts every later field.
 */
package bus.suining.systech.com.gj.Model.Bean.gaodebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;

public class EachLineBean implements Parcelable {
    /**
     * type：是步行或者公交
     */
    private int type;
    private String placeName;
    /**
     * 步行
     */
    private RouteBusWalkItem walkItem;
    /**
     * 公交
     */
    private RouteBusLineItem busLineItem;



    protected EachLineBean(Parcel in) {
        type = in.readInt();
        placeName = in.readString();
        // Each item is read with its own class's loader so the map library's Parcelable types
        // resolve.
        walkItem = in.readParcelable(RouteBusWalkItem.class.getClassLoader());
        busLineItem = in.readParcelable(RouteBusLineItem.class.getClassLoader());
    }

    public static final Creator<EachLineBean> CREATOR = new Creator<EachLineBean>() {
        @Override
        public EachLineBean createFromParcel(Parcel in) {
            return new EachLineBean(in);
        }

        @Override
        public EachLineBean[] newArray(int size) {
            return new EachLineBean[size];
        }
    };

    public RouteBusLineItem getBusLineItem() {
        return busLineItem;
    }

    public String getPlaceName() {
        return placeName;
    }

    public int getType() {
        return type;
    }

    public RouteBusWalkItem getWalkItem() {
        return walkItem;
    }

    public void setBusLineItem(RouteBusLineItem busLineItem) {
        this.busLineItem = busLineItem;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWalkItem(RouteBusWalkItem walkItem) {
        this.walkItem = walkItem;
    }

    /**
     * A null item is written as a null marker. A segment that sets only one of the two items
     * therefore comes back with the other still null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(placeName);
        dest.writeParcelable(walkItem, flags);
        dest.writeParcelable(busLineItem, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EachLineBean() {
    }
}
