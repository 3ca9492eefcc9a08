/*
 * Plain mutable bean holding three string properties, each read and written through its own getter
 * and setter; it is Serializable, so instances can travel through Java object serialization.
 */
package bsr;

import java.io.Serializable;

/**
 * A customer account as ExcelUtils.getListAccount builds it: first name, last name and telephone.
 */
public class Account implements Serializable {

    /**
     * All three fields stay null until their setters run, because no constructor fills them.
     */
    private String customerFirstName;
    private String customerLastName;
    /**
     * Kept as a String so that a number such as "0900000000" keeps its leading zero.
     */
    private String customerTelephone;

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public String getCustomerTelephone() {
        return customerTelephone;
    }

    public void setCustomerTelephone(String customerTelephone) {
        this.customerTelephone = customerTelephone;
    }
}
