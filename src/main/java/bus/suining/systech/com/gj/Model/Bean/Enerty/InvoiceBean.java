/*
 * Carries one invoice record (buyer, amount, PDF links, contact email, status and the BillingBean
 * rows it covers) and lets Android pass it between components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the thirteen fields in one identical order, because a
 * Parcel stores values without names. CREATOR rebuilds instances through that constructor.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceBean implements Parcelable {

    public String amount;
    public String buyerTaxCode;
    public String buyerName;
    public long userId;
    public String pdfPreView;
    public int total;
    public String pdfUrl;
    public String invoiceOrder;
    public String createTime;
    public String id;
    public String email;
    public String status;
    public List<BillingBean> rows;


    protected InvoiceBean(Parcel in) {
        amount = in.readString();
        buyerTaxCode = in.readString();
        buyerName = in.readString();
        // userId is a long and total an int, so these calls must stay readLong/writeLong and
        // readInt/writeInt; a mismatched type shifts every value read after it.
        userId = in.readLong();
        pdfPreView = in.readString();
        total = in.readInt();
        pdfUrl = in.readString();
        invoiceOrder = in.readString();
        createTime = in.readString();
        id = in.readString();
        email = in.readString();
        status = in.readString();
        // createTypedArrayList rebuilds each row with BillingBean.CREATOR, so BillingBean must be
        // Parcelable with a matching writer; a null list written by writeTypedList comes back as
        // null.
        rows = in.createTypedArrayList(BillingBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(buyerTaxCode);
        dest.writeString(buyerName);
        dest.writeLong(userId);
        dest.writeString(pdfPreView);
        dest.writeInt(total);
        dest.writeString(pdfUrl);
        dest.writeString(invoiceOrder);
        dest.writeString(createTime);
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(status);
        dest.writeTypedList(rows);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InvoiceBean> CREATOR = new Creator<InvoiceBean>() {
        @Override
        public InvoiceBean createFromParcel(Parcel in) {
            return new InvoiceBean(in);
        }

        @Override
        public InvoiceBean[] newArray(int size) {
            return new InvoiceBean[size];
        }
    };
}
