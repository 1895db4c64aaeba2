package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.BackendServer.answer;
import static standin.BackendServer.field;
import static standin.BackendServer.refused;
import static standin.BackendServer.wrap;

/**
 * The backend stand-in's shop: a small catalogue of its own (categories, products with sizes and colours), each user's cart, delivery address, orders and order detail, and the pincode look-up.
 * A product's price is its list price less its discount (P: percent, F: rupees); a cart line costs (price + shipping) x quantity.
 * A delivery address needs every field and a pincode of the shop's pincode table, which the pincode look-up (at "pincode",
 * answering as postalpincode.in does, where the app's fullpay.pincode setting points by default) also reads.
 * An order pays the cart's total from the wallet (operator 701, the app asks no PIN), empties the cart and is recorded
 * "Ordered"; its transaction's details carry the orderId that the History tab's row hands to MyOrderDetail.
 */
class Shop {

    static final String OPERATOR = "701";
    static final int PAGE = 10;
    /** Pincode, post office, district, state. */
    static final String[][] PINCODES = {{"411001", "Pune GPO", "Pune", "Maharashtra"}, {"400001", "Mumbai GPO", "Mumbai", "Maharashtra"},
            {"560001", "Bangalore GPO", "Bengaluru", "Karnataka"}, {"110001", "New Delhi GPO", "New Delhi", "Delhi"}};

    /** A product of the catalogue. */
    private static class Product {
        final String productId, subCategoryId, name, price, discountType, discount, shipping;
        final String[] sizes, colours;

        Product(String productId, String subCategoryId, String name, String price, String discountType, String discount, String shipping, String[] sizes, String[] colours) {
            this.productId = productId;
            this.subCategoryId = subCategoryId;
            this.name = name;
            this.price = price;
            this.discountType = discountType;
            this.discount = discount;
            this.shipping = shipping;
            this.sizes = sizes;
            this.colours = colours;
        }

        BigDecimal finalPrice() {
            BigDecimal list = new BigDecimal(price), off = new BigDecimal(discount);
            return (discountType.equals("P") ? list.subtract(list.multiply(off).divide(new BigDecimal(100))) : list.subtract(off)).setScale(2, RoundingMode.HALF_UP);
        }

        String image(String what) {
            return BackendServer.URL + "images/product" + productId + what + ".png";
        }
    }

    /** A line of a cart or an order: a product in a colour and size, how many. */
    private static class Line {
        final String lineId, colour, size;
        final Product product;
        int quantity = 1;

        Line(String lineId, Product product, String colour, String size) {
            this.lineId = lineId;
            this.product = product;
            this.colour = colour;
            this.size = size;
        }

        BigDecimal total() {
            return product.finalPrice().add(new BigDecimal(product.shipping)).multiply(new BigDecimal(quantity));
        }
    }

    /** An order placed: its lines, where it goes and how it stands ("Ordered", "Packed", "Shipped", "Delivered", "Canceled"). */
    private static class Order {
        final List<Line> lines;
        final JsonObject address;
        String status = "Ordered";

        Order(List<Line> lines, JsonObject address) {
            this.lines = lines;
            this.address = address;
        }
    }

    private final BackendServer backend;
    /** Category name to its subcategories, each {subCategoryId, subCategoryName}. */
    private final Map<String, String[][]> categories = new LinkedHashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    /** Each user's cart, delivery address and orders, by user id. */
    private final Map<String, List<Line>> carts = new HashMap<>();
    private final Map<String, JsonObject> addresses = new HashMap<>();
    private final Map<String, Map<String, Order>> orders = new HashMap<>();
    private int nextLine = 1, nextOrder = 5001;

    Shop(BackendServer backend) {
        this.backend = backend;
        backend.addOperator("Shopping", OPERATOR, "FullPay Shop");
        categories.put("Electronics", new String[][]{{"11", "Mobiles"}, {"12", "Headphones"}});
        categories.put("Fashion", new String[][]{{"21", "T-Shirts"}, {"22", "Shoes"}});
        String[] none = {};
        add(new Product("101", "11", "Redmi 12C", "9999", "F", "1000", "0", none, new String[]{"Blue", "Black"}));
        add(new Product("102", "11", "Galaxy M14", "13999", "P", "10", "0", none, new String[]{"Silver"}));
        add(new Product("201", "12", "Rockerz 255", "1499", "P", "20", "40", none, new String[]{"Black", "Red"}));
        add(new Product("301", "21", "Cotton T-Shirt", "499", "F", "100", "40", new String[]{"S", "M", "L", "XL"}, new String[]{"White", "Navy"}));
        add(new Product("302", "21", "Polo T-Shirt", "799", "P", "10", "40", new String[]{"M", "L"}, new String[]{"Black"}));
        add(new Product("401", "22", "Running Shoes", "1999", "P", "25", "60", new String[]{"7", "8", "9", "10"}, none));
        backend.route("/shopping/CategoryList", this::categoryList);
        backend.route("/shopping/ProductList", this::productList);
        backend.route("/shopping/ProductDetails", this::productDetails);
        backend.route("/shopping/AddToCart", this::addToCart);
        backend.route("/shopping/CartItems", this::cartItems);
        backend.route("/shopping/ChangeQuantity", this::changeQuantity);
        backend.route("/shopping/UpdateShippingAddress", this::updateAddress);
        backend.route("/shopping/PlaceOrder", this::placeOrder);
        backend.route("/shopping/MyOrderDetail", this::orderDetail);
        backend.route("/pincode", this::pincode);
    }

    private void add(Product product) {
        products.put(product.productId, product);
    }

    private List<Line> cart(BackendServer.User user) {
        return carts.computeIfAbsent(user.userId, id -> new ArrayList<>());
    }

    private static String[] pincode(String pincode) {
        for (String[] row : PINCODES) if (row[0].equals(pincode)) return row;
        return null;
    }

    /** shopping/CategoryList: the active ads (addList) and the categories with their subcategories. */
    private JsonObject categoryList(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        JsonArray ads = new JsonArray(), list = new JsonArray();
        for (JsonElement ad : backend.ads) if (ad.getAsJsonObject().get("status").getAsString().equals("Active")) ads.add(ad.deepCopy());
        for (Map.Entry<String, String[][]> category : categories.entrySet()) {
            JsonArray subCategories = new JsonArray();
            for (String[] sub : category.getValue()) {
                JsonObject subCategory = new JsonObject();
                subCategory.addProperty("subCategoryId", sub[0]);
                subCategory.addProperty("subCategoryName", sub[1]);
                subCategory.addProperty("imageUrl", BackendServer.URL + "images/category" + sub[0] + ".png");
                subCategories.add(subCategory);
            }
            JsonObject record = new JsonObject();
            record.addProperty("categoryName", category.getKey());
            record.add("subCategoryList", subCategories);
            list.add(record);
        }
        JsonObject app = answer("Success", list.size() + " categories");
        app.add("addList", ads);
        app.add("categoryList", list);
        return wrap(app);
    }

    private static JsonObject priced(Product product) {
        JsonObject record = new JsonObject();
        record.addProperty("productName", product.name);
        record.addProperty("productPrice", product.price);
        record.addProperty("discountType", product.discountType);
        record.addProperty("discountPrice", product.discount);
        return record;
    }

    /** shopping/ProductList: the products of a subcategory, ten a page ("index" from 0). */
    private JsonObject productList(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String subCategoryId = field(request, "subCategoryId");
        boolean known = false;
        for (String[][] subs : categories.values()) for (String[] sub : subs) known |= sub[0].equals(subCategoryId);
        if (!known) return wrap(answer("Fail", "Select category"));
        int from;
        try {
            from = Math.max(0, Integer.parseInt(field(request, "index"))) * PAGE;
        } catch (NumberFormatException e) {
            from = 0;
        }
        JsonArray list = new JsonArray();
        int i = 0;
        for (Product product : products.values()) {
            if (!product.subCategoryId.equals(subCategoryId) || i++ < from || list.size() == PAGE) continue;
            JsonObject record = priced(product);
            record.addProperty("productId", product.productId);
            record.addProperty("images", product.image(""));
            list.add(record);
        }
        JsonObject app = answer("Success", list.size() + " products");
        app.add("productList", list);
        return wrap(app);
    }

    /** shopping/ProductDetails: a product's prices, shipping, terms, images, sizes and colours. */
    private JsonObject productDetails(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Product product = products.get(field(request, "productId"));
        if (product == null) return wrap(answer("Fail", "Product not found"));
        JsonObject details = priced(product);
        details.addProperty("shippingCharge", product.shipping);
        details.addProperty("returnDay", "7 days return");
        details.addProperty("cancellation", "Cancel before shipping");
        details.addProperty("productDiscription", "<p>" + product.name + " from the FullPay shop.</p>");
        JsonArray images = new JsonArray(), sizes = new JsonArray(), colours = new JsonArray();
        for (String view : new String[]{"", "b"}) {
            JsonObject image = new JsonObject();
            image.addProperty("imageLink", product.image(view));
            images.add(image);
        }
        for (String size : product.sizes) sizes.add(size);
        for (String name : product.colours) {
            JsonObject colour = new JsonObject();
            colour.addProperty("colorName", name);
            colour.addProperty("imageLink", product.image(name.toLowerCase()));
            colours.add(colour);
        }
        details.add("images", images);
        details.add("size", sizes);
        details.add("color", colours);
        JsonObject app = answer("Success", product.name);
        app.add("productDetails", details);
        return wrap(app);
    }

    private static boolean offered(String[] choices, String choice) {
        if (choices.length == 0) return choice.isEmpty();
        for (String offered : choices) if (offered.equals(choice)) return true;
        return false;
    }

    /** shopping/AddToCart: a product in one of its colours and sizes (none if it has none); the same again adds one to its line. */
    private JsonObject addToCart(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Product product = products.get(field(request, "productId"));
        String colour = field(request, "color"), size = field(request, "size");
        if (product == null) return wrap(answer("Fail", "Product not found"));
        if (!offered(product.colours, colour)) return wrap(answer("Fail", "Select a colour of " + product.name));
        if (!offered(product.sizes, size)) return wrap(answer("Fail", "Select a size of " + product.name));
        for (Line line : cart(user)) {
            if (line.product == product && line.colour.equals(colour) && line.size.equals(size)) {
                line.quantity++;
                return wrap(answer("Success", product.name + " quantity is " + line.quantity));
            }
        }
        cart(user).add(new Line(String.valueOf(nextLine++), product, colour, size));
        return wrap(answer("Success", product.name + " added to cart"));
    }

    private static JsonObject addressDetail(String name, String home, String address, String pincode) {
        JsonObject detail = new JsonObject();
        detail.addProperty("deliveryName", name);
        detail.addProperty("deliveryHome", home);
        detail.addProperty("deliveryAddress", address);
        detail.addProperty("deliveryPinCode", pincode);
        return detail;
    }

    /** The cart's lines, total and delivery address, as CartItems and ChangeQuantity answer. */
    private JsonObject cartAnswer(BackendServer.User user, String response, String message) {
        JsonArray result = new JsonArray();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Line line : cart(user)) {
            JsonObject record = new JsonObject();
            record.addProperty("cartItemId", line.lineId);
            record.addProperty("productName", line.product.name);
            record.addProperty("productPrice", line.product.finalPrice().toPlainString());
            record.addProperty("quantity", String.valueOf(line.quantity));
            record.addProperty("shippingCharge", line.product.shipping);
            record.addProperty("images", line.product.image(""));
            result.add(record);
            total = total.add(line.total());
        }
        JsonObject app = answer(response, message);
        app.addProperty("totalAmount", total.toPlainString());
        if (addresses.containsKey(user.userId)) app.add("addressDetail", addresses.get(user.userId).deepCopy());
        app.add("result", result);
        return wrap(app);
    }

    /** shopping/CartItems: the user's cart; an empty cart is a Fail. */
    private JsonObject cartItems(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        return cart(user).isEmpty() ? cartAnswer(user, "Fail", "Your cart is empty") : cartAnswer(user, "Success", cart(user).size() + " items");
    }

    /** shopping/ChangeQuantity: changeType "1" adds one, "0" takes one off (not below 1), "2" removes the line. */
    private JsonObject changeQuantity(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Line found = null;
        for (Line line : cart(user)) if (line.lineId.equals(field(request, "cartItemId"))) found = line;
        if (found == null) return cartAnswer(user, "Fail", "Item not in cart");
        switch (field(request, "changeType")) {
            case "1":
                found.quantity++;
                break;
            case "0":
                if (found.quantity == 1) return cartAnswer(user, "Fail", "Quantity can't be less than 1");
                found.quantity--;
                break;
            case "2":
                cart(user).remove(found);
                break;
            default:
                return cartAnswer(user, "Fail", "Invalid change");
        }
        return cartAnswer(user, "Success", cart(user).isEmpty() ? "Your cart is empty" : "Cart updated");
    }

    /** shopping/UpdateShippingAddress: name, house, address and a pincode the shop delivers to (its pincode table). */
    private JsonObject updateAddress(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        String name = field(request, "deliveryName"), home = field(request, "deliveryHome"), address = field(request, "deliveryAddress"), pincode = field(request, "deliveryPinCode");
        String problem = name.isEmpty() || home.isEmpty() || address.isEmpty() ? "Enter name, house and address"
                : pincode(pincode) == null ? "No delivery to pincode " + pincode : null;
        if (problem != null) return wrap(answer("Fail", problem));
        addresses.put(user.userId, addressDetail(name, home, address, pincode));
        JsonObject app = answer("Success", "Delivery address updated");
        app.add("addressDetail", addresses.get(user.userId).deepCopy());
        return wrap(app);
    }

    /** shopping/PlaceOrder: pays the cart's total from the wallet, records the order ("Ordered") and empties the cart. */
    private JsonObject placeOrder(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        List<Line> cart = cart(user);
        if (cart.isEmpty()) return wrap(answer("Fail", "Your cart is empty"));
        if (!addresses.containsKey(user.userId)) return wrap(answer("Fail", "Add a delivery address"));
        BigDecimal total = BigDecimal.ZERO;
        for (Line line : cart) total = total.add(line.total());
        String orderId = String.valueOf(nextOrder);
        JsonObject paid = backend.pay(user, user.transactionPin, backend.operator(OPERATOR), orderId, total.toPlainString());
        if (!paid.get("response").getAsString().equals("Success")) return wrap(paid);
        nextOrder++;
        user.transactions.get(user.transactions.size() - 1).details.addProperty("orderId", orderId);
        orders.computeIfAbsent(user.userId, id -> new LinkedHashMap<>()).put(orderId, new Order(new ArrayList<>(cart), addresses.get(user.userId).deepCopy()));
        cart.clear();
        JsonObject app = answer("Success", "Order " + orderId + " placed, Rs " + total.setScale(2, RoundingMode.HALF_UP).toPlainString() + " paid");
        app.addProperty("currentBalance", user.currentBalance);
        return wrap(app);
    }

    /** shopping/MyOrderDetail: how one of the user's orders ("cartId") stands and its lines, each with what was paid for it. */
    private JsonObject orderDetail(JsonObject request) {
        BackendServer.User user = backend.authorized(request);
        if (user == null) return refused();
        Order order = orders.getOrDefault(user.userId, Map.of()).get(field(request, "cartId"));
        if (order == null) return wrap(answer("Fail", "Order not found"));
        JsonArray lines = new JsonArray();
        for (Line line : order.lines) {
            JsonObject record = new JsonObject();
            record.addProperty("productName", line.product.name);
            record.addProperty("paidAmount", line.total().setScale(2, RoundingMode.HALF_UP).toPlainString());
            record.addProperty("quantity", String.valueOf(line.quantity));
            record.addProperty("size", line.size);
            record.addProperty("color", line.colour);
            record.addProperty("images", line.product.image(""));
            lines.add(record);
        }
        JsonObject app = answer("Success", "Order " + field(request, "cartId") + " to " + order.address.get("deliveryPinCode").getAsString());
        app.addProperty("orderStatus", order.status);
        app.add("resultArray", lines);
        return wrap(app);
    }

    /** pincode?pincode=…: the post office of a pincode of the table, as postalpincode.in answers (Status "Error" for others). */
    private JsonObject pincode(JsonObject request) {
        String[] row = pincode(BackendServer.form(request.has("query") ? request.get("query").getAsString() : null).getOrDefault("pincode", ""));
        JsonObject answer = new JsonObject();
        answer.addProperty("Message", row == null ? "No records found" : "Number of Post office(s) found: 1");
        answer.addProperty("Status", row == null ? "Error" : "Success");
        if (row == null) return answer;
        JsonObject office = new JsonObject();
        office.addProperty("Name", row[1]);
        office.addProperty("District", row[2]);
        office.addProperty("State", row[3]);
        office.addProperty("Country", "India");
        office.addProperty("Pincode", row[0]);
        JsonArray offices = new JsonArray();
        offices.add(office);
        answer.add("PostOffice", offices);
        return answer;
    }
}
