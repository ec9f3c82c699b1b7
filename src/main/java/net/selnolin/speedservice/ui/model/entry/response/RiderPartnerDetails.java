/*
 * Describes a single partner: names, the partner_head string, mobile, rank, counts of children,
 * members and orders, and two money values. It is a plain holder with getters, setters and a
 * toString that prints every field; nothing is computed or checked.
 */
package net.selnolin.speedservice.ui.model.entry.response;

public class RiderPartnerDetails {
    private String parent_partner_name;
    /**
     * partner_rank and the three counts below are ints that read 0 when never set, which cannot be
     * told apart from a real zero.
     */
    private int partner_rank;
    private String partner_head;
    private String partner_name;
    private String mobile;
    private int child_num;
    private int mem_num;
    private int order_num;
    /**
     * recharge is stored as text and consume as a double, so the two amounts behave differently:
     * recharge keeps its exact characters, while consume is binary floating point, where a value
     * like 0.1 is not exact and sums can drift in the last digits.
     */
    private String recharge;
    private double consume;

    public String getParent_partner_name() {
        return parent_partner_name;
    }

    public void setParent_partner_name(String parent_partner_name) {
        this.parent_partner_name = parent_partner_name;
    }

    public int getPartner_rank() {
        return partner_rank;
    }

    public void setPartner_rank(int partner_rank) {
        this.partner_rank = partner_rank;
    }

    public String getPartner_head() {
        return partner_head;
    }

    public void setPartner_head(String partner_head) {
        this.partner_head = partner_head;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getChild_num() {
        return child_num;
    }

    public void setChild_num(int child_num) {
        this.child_num = child_num;
    }

    public int getMem_num() {
        return mem_num;
    }

    public void setMem_num(int mem_num) {
        this.mem_num = mem_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public double getConsume() {
        return consume;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    @Override
    public String toString() {
        // consume is printed with Double.toString, so 12.5 appears as consume=12.5 and 3 as
        // consume=3.0, while recharge appears quoted exactly as stored.
        return "RiderPartnerDetails{" +
                "parent_partner_name='" + parent_partner_name + '\'' +
                ", partner_rank=" + partner_rank +
                ", partner_head='" + partner_head + '\'' +
                ", partner_name='" + partner_name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", child_num=" + child_num +
                ", mem_num=" + mem_num +
                ", order_num=" + order_num +
                ", recharge='" + recharge + '\'' +
                ", consume=" + consume +
                '}';
    }
}
