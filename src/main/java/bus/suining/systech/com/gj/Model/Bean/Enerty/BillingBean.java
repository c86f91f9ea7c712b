/*
 * Carries one billing entry as eight public fields and makes it Parcelable, so it can be written
 * into a Parcel and rebuilt elsewhere, for instance in an Intent or Bundle. writeToParcel and the
 * Parcel constructor walk the fields in the same fixed order, and CREATOR ties the reading side to
 * that constructor.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import android.os.Parcel;
import android.os.Parcelable;

public class BillingBean implements Parcelable {
    public String tradeTime;
    public String tradeAmount;
    public String tradeSource;
    public String tradeSourceTip;
    public boolean isSelected;
    public String detailId;
    public String key;
    public String id;
    
    public BillingBean() {
    }

    /**
     * Android finds this static field by its exact name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BillingBean> CREATOR = new Parcelable.Creator<BillingBean>() {
        @Override
        public BillingBean createFromParcel(Parcel in) {
            return new BillingBean(in);
        }

        @Override
        public BillingBean[] newArray(int size) {
            return new BillingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tradeTime);
        dest.writeString(this.tradeAmount);
        dest.writeString(this.tradeSource);
        dest.writeString(this.tradeSourceTip);
        // The flag goes out as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.detailId);
        dest.writeString(this.key);
        dest.writeString(this.id);
    }

    /**
     * Must stay in step with writeToParcel: seven strings and one byte, in the order written there.
     */
    protected BillingBean(Parcel in) {
        this.tradeTime = in.readString();
        this.tradeAmount = in.readString();
        this.tradeSource = in.readString();
        this.tradeSourceTip = in.readString();
        this.isSelected = in.readByte() != 0;
        this.detailId = in.readString();
        this.key = in.readString();
        this.id = in.readString();
    }
}
