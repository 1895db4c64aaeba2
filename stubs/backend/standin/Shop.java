package standin;

/** The backend stand-in's shop: a small catalogue of its own (categories, products with sizes and colours), each user's cart, delivery address, orders and order detail, and the pincode look-up. */
class Shop {

    private final BackendServer backend;

    Shop(BackendServer backend) {
        this.backend = backend;
    }
}
