/*
 * Fee summary reply with total, paid and due amounts, each read as sent; this class computes none
 * of them from the others.
 */
package dynamic.school.student.mvvm.model.feeDetails;

public class FeeDetailsModel {
    private double totalAmount;
    private double paidAmount;
    private double dueAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public double getDueAmount() {
        return dueAmount;
    }
}
