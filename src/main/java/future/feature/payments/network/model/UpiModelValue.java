/*
 * Value base for UpiModel that stores the four properties in final fields, rejects nulls, and
 * bases equality, hashing and text on all four. The nested builder collects the values one at a
 * time; build checks that each one was supplied and then constructs a ParcelableUpiModel.
 */
package future.feature.payments.network.model;

abstract class UpiModelValue extends UpiModel {

    private final Integer valid;

    private final String accountName;

    private final String status;

    private final String vpa;

    UpiModelValue(
            Integer isValid,
            String accountName,
            String status,
            String vpa) {
        // Each argument is checked before its field is assigned, so a null throws a
        // NullPointerException naming the property and no instance is created.
        if (isValid == null) {
            throw new NullPointerException("Null isValid");
        }
        this.valid = isValid;
        if (accountName == null) {
            throw new NullPointerException("Null accountName");
        }
        this.accountName = accountName;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (vpa == null) {
            throw new NullPointerException("Null vpa");
        }
        this.vpa = vpa;
    }

    @Override
    public Integer isValid() {
        return valid;
    }

    @Override
    public String accountName() {
        return accountName;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String vpa() {
        return vpa;
    }

    @Override
    public String toString() {
        return "UpiModel{"
                + "isValid=" + valid + ", "
                + "accountName=" + accountName + ", "
                + "status=" + status + ", "
                + "vpa=" + vpa
                + "}";
    }

    /**
     * Matches any UpiModel, not only this class, by comparing through its accessors. This side's
     * four values are never null, so calling equals on them cannot throw.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpiModel) {
            UpiModel that = (UpiModel) o;
            return (this.valid.equals(that.isValid()))
                    && (this.accountName.equals(that.accountName()))
                    && (this.status.equals(that.status()))
                    && (this.vpa.equals(that.vpa()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in turn, so field order matters. For
        // example, starting from 1 with valid equal to 1, the first steps give 1000003 ^ 1 =
        // 1000002. Int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.valid.hashCode();
        h$ *= 1000003;
        h$ ^= this.accountName.hashCode();
        h$ *= 1000003;
        h$ ^= this.status.hashCode();
        h$ *= 1000003;
        h$ ^= this.vpa.hashCode();
        return h$;
    }

    static final class UpiModelValueBuilder extends UpiModel.Builder {
        private Integer valid;
        private String accountName;
        private String status;
        private String vpa;

        /**
         * Each setter rejects null at once, so a field stays null only if its setter was never
         * called.
         */
        @Override
        public UpiModel.Builder isValid(Integer valid) {
            if (valid == null) {
                throw new NullPointerException("Null isValid");
            }
            this.valid = valid;
            return this;
        }

        @Override
        public UpiModel.Builder accountName(String accountName) {
            if (accountName == null) {
                throw new NullPointerException("Null accountName");
            }
            this.accountName = accountName;
            return this;
        }

        @Override
        public UpiModel.Builder status(String status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public UpiModel.Builder vpa(String vpa) {
            if (vpa == null) {
                throw new NullPointerException("Null vpa");
            }
            this.vpa = vpa;
            return this;
        }

        @Override
        public UpiModel build() {
            // Collects the name of every unset property so that one exception lists all of them.
            // For example, with only vpa set, the message reads "Missing required properties:
            // isValid accountName status".
            String missing = "";
            if (this.valid == null) {
                missing += " isValid";
            }
            if (this.accountName == null) {
                missing += " accountName";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (this.vpa == null) {
                missing += " vpa";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The constructor checks for nulls again, but all four values are known to be set at
            // this point.
            return new ParcelableUpiModel(
                    this.valid,
                    this.accountName,
                    this.status,
                    this.vpa);
        }
    }

}
