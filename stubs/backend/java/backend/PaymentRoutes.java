// Backend stand-in: the payments area: payment methods, order placement, FuturePay wallet / reward credits (BBPC) / FBB wallet balances and their debits, wallet top-up, gift vouchers (EGV), bank offers, UPI check and the PayU details the server makes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Balances are kept per mobile number and debited only here. An order is placed unpaid: cash on
 * delivery places it at once; a wallet, reward-credit, FBB or voucher payment places it when that
 * balance is debited; an online payment (card, net banking, UPI) would place it once PayU reports
 * it paid, which the PayU stand-in never does. Orders take their total from the cart area, which
 * implements {@link Checkout}.
 */
public final class PaymentRoutes implements Backend.Area {

  /**
   * Implemented by the cart area: what the user's cart costs now, its lines as an order holds
   * them, and emptying it once ordered.
   */
  public interface Checkout extends Backend.Area {
    /** The cart total in rupees for the logged-in user, or null when the cart is empty. */
    BigDecimal cartTotal(String userId);

    /** The cart's lines as order items, each with its shipment group and delivery type. */
    JsonArray orderItems(String userId);

    /** The cart as the app reads it: items total, discounts and delivery charge. */
    JsonObject bill(String userId);

    void clearCart(String userId);
  }

  /** One customer's balances. */
  static final class Wallet {
    String customerId;
    JsonObject profile;
    BigDecimal futurePay;
    BigDecimal topUpLimit;
    BigDecimal bbpc;
    boolean bbpcLinked;
    BigDecimal fbb;
    boolean fbbLinked;
  }

  static final class Voucher {
    String pin;
    int amount;
    String state;
    String userId;
  }

  static final class Order {
    String number;
    String userId;
    String customerId;
    BigDecimal total;
    BigDecimal paid = BigDecimal.ZERO;
    BigDecimal itemsAmount = BigDecimal.ZERO;
    BigDecimal discount = BigDecimal.ZERO;
    BigDecimal loyaltyDiscount = BigDecimal.ZERO;
    BigDecimal shipping = BigDecimal.ZERO;
    String paymentMethod;
    String employeeId;
    boolean placed;
    final JsonArray items = new JsonArray();

    BigDecimal due() {
      return total.subtract(paid).max(BigDecimal.ZERO);
    }
  }

  static final class TopUp {
    String mobile;
    BigDecimal amount;
    boolean credited;
  }

  private final Map<String, Wallet> wallets = new HashMap<>();
  private final Map<String, Voucher> vouchers = new HashMap<>();
  private final Map<String, Order> orders = new LinkedHashMap<>();
  private final Map<String, TopUp> topUps = new HashMap<>();
  private final Map<String, String> upiNames = new HashMap<>();
  private JsonObject seed;
  private Backend backend;
  private int nextOrder = 700001;
  private int nextTopUp = 1;

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    seed = backend.seed().getAsJsonObject("payments");
    for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("wallets").entrySet()) {
      JsonObject w = entry.getValue().getAsJsonObject();
      Wallet wallet = new Wallet();
      wallet.customerId = w.get("customerId").getAsString();
      wallet.profile = w.getAsJsonObject("profile");
      wallet.futurePay = new BigDecimal(w.get("futurePay").getAsString());
      wallet.topUpLimit = new BigDecimal(w.get("topUpLimit").getAsString());
      wallet.bbpc = new BigDecimal(w.get("bbpc").getAsString());
      wallet.bbpcLinked = w.get("bbpcLinked").getAsBoolean();
      wallet.fbb = new BigDecimal(w.get("fbb").getAsString());
      wallet.fbbLinked = w.get("fbbLinked").getAsBoolean();
      wallets.put(entry.getKey(), wallet);
    }
    for (JsonElement e : seed.getAsJsonArray("vouchers")) {
      JsonObject v = e.getAsJsonObject();
      Voucher voucher = new Voucher();
      voucher.pin = v.get("pin").getAsString();
      voucher.amount = v.get("amount").getAsInt();
      voucher.state = v.get("state").getAsString();
      vouchers.put(v.get("voucherNumber").getAsString(), voucher);
    }
    for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("upi").entrySet()) {
      upiNames.put(entry.getKey(), entry.getValue().getAsString());
    }

    backend.route("GET", "api/v2/order/payment/methods", r -> ok(seed.getAsJsonArray("methods")));
    backend.route("POST", "api/v1/futurepay/profile/details", this::walletProfile);
    backend.route("GET", "api/v2/payment/payu/details/bigbazaar", this::merchantKey);
    backend.route("POST", "api/v1/payment/payu/get-hash", this::payuHashes);
    backend.route("POST", "api/v1/payment/payu/upi-validate", this::validateUpi);
    backend.route("GET", "api/v1/promotion/bankOffers", this::bankOffers);
    backend.route("POST", "api/v1/promotion/bankOffers/checkOfferStatus", this::offerStatus);
    backend.route("POST", "api/v1/egv/voucher/details", this::voucherDetails);
    backend.route("POST", "api/v1/egv/voucher/user/validate", this::voucherUser);
    backend.route("POST", "api/v2/order/place", r -> placeOrder(r, false));
    backend.route("POST", "api/v1/order/merge", r -> placeOrder(r, true));
    backend.route("GET", "api/v1/payment/payu/details/{orderNo}/bigbazaar", this::paymentDetails);
    backend.route("POST", "api/v1/payment/bbpc", this::payByRewardCredits);
    backend.route("POST", "api/v1/payment/fbb", this::payByFbb);
    backend.route("POST", "api/v1/payment/futurepay", this::payByWallet);
    backend.route("POST", "api/v1/payment/egv", this::payByVouchers);
    backend.route("POST", "api/v1/futurepay/wallet/transId", this::topUpId);
    backend.route("POST", "api/v1/futurepay/wallet/topup", this::topUp);
    backend.route("POST", "payu/success", this::payuPaid);
    backend.route("POST", "payu/failure", r -> Response.json(new JsonObject()));
  }

  // ── balances ────────────────────────────────────────────────────────────

  private Response walletProfile(Request request) {
    backend.auth().requireUser(request);
    Wallet wallet = wallets.get(request.form().get("Mobile"));
    if (wallet == null) {
      return Response.error(404, 404, "Not a FuturePay customer");
    }
    JsonObject data = wallet.profile.deepCopy();
    data.addProperty("ResponseCode", "0");
    data.addProperty("ResponseMessage", "Success");
    data.addProperty("AvailableBalance", money(wallet.futurePay));
    data.addProperty("TopUpBalance", money(wallet.topUpLimit.subtract(wallet.futurePay).max(BigDecimal.ZERO)));
    JsonObject bbpc = new JsonObject();
    bbpc.addProperty("AvailableBalance", money(wallet.bbpc));
    bbpc.addProperty("LinkBbpcWallet", wallet.bbpcLinked);
    data.add("BBPC", bbpc);
    JsonObject fbb = new JsonObject();
    fbb.addProperty("AvailableBalance", money(wallet.fbb));
    fbb.addProperty("LinkFbbWallet", wallet.fbbLinked);
    data.add("FbbWallet", fbb);
    return ok(data);
  }

  // ── PayU details the server makes (the hashes use the merchant salt kept here) ──

  private Response merchantKey(Request request) {
    backend.auth().requireUser(request);
    JsonObject payu = seed.getAsJsonObject("payu");
    JsonObject data = new JsonObject();
    data.addProperty("key", payu.get("key").getAsString());
    JsonObject surl = new JsonObject();
    surl.addProperty("web", backendUrl("payu/success"));
    surl.addProperty("mobile", backendUrl("payu/success"));
    JsonObject furl = new JsonObject();
    furl.addProperty("web", backendUrl("payu/failure"));
    furl.addProperty("mobile", backendUrl("payu/failure"));
    data.add("surl", surl);
    data.add("furl", furl);
    return ok(data);
  }

  private Response payuHashes(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    String var1 = string(body, "var1");
    if (var1 == null || !body.has("commands")) {
      return Response.error(400, 400, "commands and var1 are required");
    }
    String key = seed.getAsJsonObject("payu").get("key").getAsString();
    JsonObject data = new JsonObject();
    for (JsonElement command : body.getAsJsonArray("commands")) {
      data.addProperty(command.getAsString(), hash(key + "|" + command.getAsString() + "|" + var1 + "|" + salt()));
    }
    return ok(data);
  }

  private Response paymentDetails(Request request) {
    String userId = backend.auth().requireUser(request);
    String orderNo = request.param("orderNo");
    String amount;
    String productInfo;
    String mobile;
    TopUp topUp = topUps.get(orderNo);
    Order order = orders.get(orderNo);
    if (topUp != null && !topUp.credited) {
      amount = money(topUp.amount);
      productInfo = "Future Pay Wallet Topup";
      mobile = topUp.mobile;
    } else if (order != null && order.userId.equals(userId) && !order.placed) {
      amount = money(order.due());
      productInfo = "Order " + order.number;
      mobile = "";
    } else {
      return Response.error(404, 404, "Nothing to pay for " + orderNo);
    }
    String key = seed.getAsJsonObject("payu").get("key").getAsString();
    JsonObject fields = new JsonObject();
    fields.addProperty("key", key);
    fields.addProperty("txnid", orderNo);
    fields.addProperty("amount", amount);
    fields.addProperty("productinfo", productInfo);
    fields.addProperty("firstname", "Customer");
    fields.addProperty("email", "");
    fields.addProperty("phone", mobile);
    fields.addProperty("surl", backendUrl("payu/success"));
    fields.addProperty("furl", backendUrl("payu/failure"));
    for (int i = 1; i <= 5; i++) {
      fields.addProperty("udf" + i, "");
    }
    fields.addProperty("user_credentials", key + ":" + userId);
    fields.addProperty("hash", hash(key + "|" + orderNo + "|" + amount + "|" + productInfo + "|Customer||||||||||||" + salt()));
    JsonObject data = new JsonObject();
    data.add("fields", fields);
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("valid", true);
    body.add("responseData", data);
    body.addProperty("responseMessage", "Success");
    return Response.json(body);
  }

  private Response validateUpi(Request request) {
    backend.auth().requireUser(request);
    String upi = string(request.json(), "upi");
    if (upi == null) {
      return Response.error(400, 400, "upi is required");
    }
    String name = upiNames.get(upi.toLowerCase());
    JsonObject data = new JsonObject();
    data.addProperty("isVPAValid", name != null ? 1 : 0);
    data.addProperty("status", name != null ? "SUCCESS" : "INVALID");
    data.addProperty("vpa", upi);
    data.addProperty("payerAccountName", name != null ? name : "");
    return ok(data);
  }

  // ── bank offers ──────────────────────────────────────────────────────────

  private Response bankOffers(Request request) {
    backend.auth().requireUser(request);
    JsonArray active = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("bankOffers")) {
      JsonObject offer = e.getAsJsonObject().deepCopy();
      if ("1".equals(offer.get("isActive").getAsString())) {
        offer.remove("bins");
        active.add(offer);
      }
    }
    return ok(active);
  }

  private Response offerStatus(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    String offerKey = string(body, "offerKey");
    String bin = string(body, "cardBin");
    for (JsonElement e : seed.getAsJsonArray("bankOffers")) {
      JsonObject offer = e.getAsJsonObject();
      if (offer.get("offer_key").getAsString().equals(offerKey)) {
        for (JsonElement b : offer.getAsJsonArray("bins")) {
          if (b.getAsString().equals(bin)) {
            JsonObject data = new JsonObject();
            data.addProperty("offer_key", offerKey);
            data.addProperty("status", 1);
            data.addProperty("msg", "Offer applicable");
            data.addProperty("offer_type", "cashback");
            data.addProperty("category", offer.get("card_type").getAsString());
            return ok(data);
          }
        }
        return Response.error(400, 400, "This card is not eligible for the offer");
      }
    }
    return Response.error(404, 404, "No such offer");
  }

  // ── gift vouchers ────────────────────────────────────────────────────────

  private Response voucherDetails(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    Voucher voucher = vouchers.get(string(body, "voucherNumber"));
    if (voucher == null || !voucher.pin.equals(string(body, "pin"))) {
      return Response.error(400, 400, "Invalid voucher number or PIN");
    }
    JsonObject data = new JsonObject();
    data.addProperty("status", "success");
    data.addProperty("state", voucher.state);
    data.addProperty("amount", voucher.amount);
    data.addProperty("message", "activated".equals(voucher.state)
        ? "Voucher of ₹" + voucher.amount + " is valid" : "This voucher is " + voucher.state);
    return ok(data);
  }

  private Response voucherUser(Request request) {
    String userId = backend.auth().requireUser(request);
    JsonObject body = request.json();
    Voucher voucher = vouchers.get(string(body, "voucherNumber"));
    if (voucher == null) {
      return Response.error(404, 404, "Invalid voucher number");
    }
    boolean remove = body.has("remove") && body.get("remove").getAsBoolean();
    if (remove) {
      if (userId.equals(voucher.userId)) {
        voucher.userId = null;
      }
    } else if (voucher.userId != null && !voucher.userId.equals(userId)) {
      return Response.error(400, 400, "This voucher is in use by another customer");
    } else if (!"activated".equals(voucher.state)) {
      return Response.error(400, 400, "This voucher is " + voucher.state);
    } else {
      voucher.userId = userId;
    }
    JsonObject data = new JsonObject();
    data.addProperty("status", "success");
    return ok(data);
  }

  // ── orders ───────────────────────────────────────────────────────────────

  private Response placeOrder(Request request, boolean merge) {
    String userId = backend.auth().requireUser(request);
    JsonObject body = request.json();
    BigDecimal cartTotal = backend.area(Checkout.class).cartTotal(userId);
    if (cartTotal == null) {
      return Response.error(400, 400, "Your cart is empty");
    }
    Order order;
    if (merge) {
      String number = String.valueOf(body.get("orderId").getAsInt());
      order = orders.get(number);
      if (order == null || !order.userId.equals(userId)) {
        return Response.error(404, 404, "No order " + number + " to add to");
      }
      order.total = order.total.add(cartTotal);
      order.items.addAll(backend.area(Checkout.class).orderItems(userId));
      order.placed = false;
    } else {
      order = new Order();
      order.number = String.valueOf(nextOrder++);
      order.userId = userId;
      order.total = cartTotal;
      order.items.addAll(backend.area(Checkout.class).orderItems(userId));
      orders.put(order.number, order);
    }
    JsonObject bill = backend.area(Checkout.class).bill(userId);
    order.itemsAmount = order.itemsAmount.add(amount(bill, "totalCartPrice"));
    order.discount = order.discount.add(amount(bill, "discountAmount"));
    order.loyaltyDiscount = order.loyaltyDiscount.add(amount(bill, "loyaltyDiscount"));
    order.shipping = order.shipping.add(amount(bill, "totalShippingCharge"));
    order.paymentMethod = string(body, "paymentMethod");
    order.customerId = string(body, "customerId");
    order.employeeId = string(body, "employeeId");
    String mobile = mobileOf(body);
    boolean partialSuccess = false;
    if (body.has("partialPayment") && !body.get("partialPayment").isJsonNull()) {
      // The first leg (reward credits, FBB wallet or vouchers) is charged now; the rest is paid
      // online.
      BigDecimal leg;
      if ("ProfitClubCard".equals(order.paymentMethod)) {
        leg = debit(mobile, "bbpc", order.due());
      } else if ("FbbWallet".equals(order.paymentMethod)) {
        leg = debit(mobile, "fbb", new BigDecimal(string(body, "fbbAmount")).min(order.due()));
      } else {
        leg = redeem(userId, body.getAsJsonArray("egvVouchers"), order.due());
      }
      order.paid = order.paid.add(leg);
      partialSuccess = leg.signum() > 0;
    } else if ("CashOnDelivery".equals(order.paymentMethod)) {
      place(order);
    }
    JsonObject data = new JsonObject();
    data.addProperty("grandTotal", money(order.total));
    data.addProperty("orderNumber", order.number);
    data.addProperty("paymentMethod", order.paymentMethod);
    data.addProperty("isCartUpdated", false);
    data.addProperty("isPartialOrderSuccess", partialSuccess);
    return ok(data);
  }

  private Response payByRewardCredits(Request request) {
    Map<String, String> form = request.form();
    Order order = unpaidOrder(backend.auth().requireUser(request), form.get("orderNumber"));
    order.paid = order.paid.add(debitAll(form.get("mobileNo"), "bbpc", order.due()));
    return placed(order);
  }

  private Response payByFbb(Request request) {
    Map<String, String> form = request.form();
    Order order = unpaidOrder(backend.auth().requireUser(request), form.get("orderNumber"));
    BigDecimal amount = new BigDecimal(form.get("FbbAmount")).min(order.due());
    order.paid = order.paid.add(debitAll(form.get("mobileNo"), "fbb", amount));
    if (order.due().signum() > 0) {
      return Response.error(400, 400, "The FBB wallet does not cover this order");
    }
    return placed(order);
  }

  private Response payByWallet(Request request) {
    Map<String, String> form = request.form();
    Order order = unpaidOrder(backend.auth().requireUser(request), form.get("orderNumber"));
    order.paid = order.paid.add(debitAll(form.get("mobileNo"), "futurePay", order.due()));
    return placed(order);
  }

  private Response payByVouchers(Request request) {
    String userId = backend.auth().requireUser(request);
    JsonObject body = request.json();
    Order order = unpaidOrder(userId, string(body, "orderNumber"));
    order.paid = order.paid.add(redeem(userId, body.getAsJsonArray("egvVouchers"), order.due()));
    if (order.due().signum() > 0) {
      return Response.error(400, 400, "The vouchers do not cover this order");
    }
    place(order);
    JsonObject answer = new JsonObject();
    answer.addProperty("responseCode", 200);
    answer.addProperty("responseMessage", "Order " + order.number + " placed");
    return Response.json(answer);
  }

  /**
   * PayU's return to the success URL after the user paid online: the order's remaining amount is
   * paid and the order placed. A wallet top-up is credited by its own call instead.
   */
  private Response payuPaid(Request request) {
    Map<String, String> form = request.form();
    Order order = orders.get(form.get("txnid"));
    if (order == null || order.placed || !"success".equalsIgnoreCase(form.get("status"))) {
      return Response.error(400, 400, "Nothing to settle for " + form.get("txnid"));
    }
    if (new BigDecimal(form.get("amount")).compareTo(order.due()) != 0) {
      return Response.error(400, 400, "Paid amount does not match the order");
    }
    order.paid = order.total;
    place(order);
    return Response.json(new JsonObject());
  }

  // ── wallet top-up ────────────────────────────────────────────────────────

  private Response topUpId(Request request) {
    backend.auth().requireUser(request);
    Map<String, String> form = request.form();
    Wallet wallet = wallets.get(form.get("mobile"));
    if (wallet == null) {
      return Response.error(404, 404, "Not a FuturePay customer");
    }
    BigDecimal amount = new BigDecimal(form.get("amount"));
    if (amount.compareTo(BigDecimal.valueOf(11)) < 0 || amount.compareTo(BigDecimal.valueOf(50000)) > 0
        || wallet.futurePay.add(amount).compareTo(wallet.topUpLimit) > 0) {
      return Response.error(400, 400, "This amount cannot be added to the wallet");
    }
    TopUp topUp = new TopUp();
    topUp.mobile = form.get("mobile");
    topUp.amount = amount;
    String transId = "FPT" + (nextTopUp++);
    topUps.put(transId, topUp);
    JsonObject data = new JsonObject();
    data.addProperty("transactionId", transId);
    return ok(data);
  }

  private Response topUp(Request request) {
    backend.auth().requireUser(request);
    Map<String, String> form = request.form();
    TopUp topUp = topUps.get(form.get("transId"));
    if (topUp == null || topUp.credited) {
      return Response.error(400, 400, "Unknown or finished top-up");
    }
    if (!"success".equalsIgnoreCase(form.get("paymentStatus"))) {
      return Response.error(400, 400, "The top-up was not paid");
    }
    topUp.credited = true;
    Wallet wallet = wallets.get(topUp.mobile);
    wallet.futurePay = wallet.futurePay.add(topUp.amount);
    JsonObject data = new JsonObject();
    data.addProperty("transactionId", form.get("transId"));
    return ok(data);
  }

  // ── helpers ──────────────────────────────────────────────────────────────

  private Order unpaidOrder(String userId, String number) {
    Order order = number == null ? null : orders.get(number);
    if (order == null || !order.userId.equals(userId)) {
      throw new Response.Failure(404, 404, "No order " + number);
    }
    if (order.placed) {
      throw new Response.Failure(400, 400, "Order " + number + " is already paid");
    }
    return order;
  }

  private Response placed(Order order) {
    place(order);
    JsonObject data = new JsonObject();
    data.addProperty("grandTotal", money(order.total));
    data.addProperty("orderNumber", order.number);
    data.addProperty("paymentMethod", order.paymentMethod);
    data.addProperty("isCartUpdated", false);
    data.addProperty("isPartialOrderSuccess", false);
    return ok(data);
  }

  private void place(Order order) {
    order.placed = true;
    // The customer's order list (accounts area) now holds it, so the app can show it.
    JsonObject placed = new JsonObject();
    placed.addProperty("orderId", order.number);
    placed.addProperty("orderNumber", order.number);
    placed.addProperty("orderStatus", "confirmed");
    placed.addProperty("orderDate", new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
    placed.addProperty("totalAmount", money(order.total));
    placed.addProperty("totalItemsAmount", money(order.itemsAmount));
    placed.addProperty("totalDiscount", money(order.discount.add(order.loyaltyDiscount)));
    placed.addProperty("discount", money(order.discount));
    placed.addProperty("loyaltyDiscountAmount", money(order.loyaltyDiscount));
    placed.addProperty("totalShipmentCharges", money(order.shipping));
    placed.addProperty("totalItems", order.items.size());
    placed.addProperty("paymentType", order.paymentMethod);
    placed.add("partial_payment", new JsonArray());
    placed.add("items", order.items.deepCopy());
    // One confirmed step for each shipment group the order has.
    JsonArray timeline = new JsonArray();
    for (String shipmentType : new String[] {"express", "standard"}) {
      JsonArray skus = new JsonArray();
      for (JsonElement item : order.items) {
        if (shipmentType.equals(string(item.getAsJsonObject(), "shipmentType"))) {
          skus.add(item.getAsJsonObject().get("sku"));
        }
      }
      if (skus.size() == 0) {
        continue;
      }
      JsonObject step = new JsonObject();
      step.add("sku", skus);
      step.addProperty("count", skus.size());
      step.addProperty("shipmentType", shipmentType);
      step.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()));
      step.addProperty("time", new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date()));
      step.addProperty("status", "confirmed");
      timeline.add(step);
    }
    placed.add("orderTimeline", timeline);
    placed.addProperty("invoice_pdf", "");
    placed.addProperty("isCancelable", true);
    placed.addProperty("isEligibleToMerge", false);
    backend.area(AccountRoutes.class).orderPlaced(order.customerId, placed);
    backend.area(Checkout.class).clearCart(order.userId);
  }

  /** Debits up to amount from one balance and returns what was debited. */
  private BigDecimal debit(String mobile, String balance, BigDecimal amount) {
    Wallet wallet = wallets.get(mobile);
    if (wallet == null) {
      throw new Response.Failure(404, 404, "Not a FuturePay customer");
    }
    BigDecimal available;
    switch (balance) {
      case "bbpc":
        available = wallet.bbpcLinked ? wallet.bbpc : BigDecimal.ZERO;
        break;
      case "fbb":
        available = wallet.fbbLinked ? wallet.fbb : BigDecimal.ZERO;
        break;
      default:
        available = wallet.futurePay;
    }
    BigDecimal debited = available.min(amount);
    switch (balance) {
      case "bbpc":
        wallet.bbpc = wallet.bbpc.subtract(debited);
        break;
      case "fbb":
        wallet.fbb = wallet.fbb.subtract(debited);
        break;
      default:
        wallet.futurePay = wallet.futurePay.subtract(debited);
    }
    return debited;
  }

  /** Debits the whole amount, or nothing when the balance is short. */
  private BigDecimal debitAll(String mobile, String balance, BigDecimal amount) {
    Wallet wallet = wallets.get(mobile);
    BigDecimal available = wallet == null ? BigDecimal.ZERO
        : "bbpc".equals(balance) ? wallet.bbpc : "fbb".equals(balance) ? wallet.fbb : wallet.futurePay;
    if (available.compareTo(amount) < 0) {
      throw new Response.Failure(400, 400, "Insufficient balance");
    }
    return debit(mobile, balance, amount);
  }

  /** Uses up the user's vouchers (number and PIN must match) towards amount. */
  private BigDecimal redeem(String userId, JsonArray list, BigDecimal amount) {
    BigDecimal total = BigDecimal.ZERO;
    if (list == null) {
      return total;
    }
    for (JsonElement e : list) {
      JsonObject v = e.getAsJsonObject();
      Voucher voucher = vouchers.get(string(v, "voucherNumber"));
      if (voucher == null || !voucher.pin.equals(string(v, "pin")) || !userId.equals(voucher.userId)
          || !"activated".equals(voucher.state)) {
        throw new Response.Failure(400, 400, "Invalid voucher " + string(v, "voucherNumber"));
      }
      total = total.add(BigDecimal.valueOf(voucher.amount));
      voucher.state = "redeemed";
    }
    return total.min(amount);
  }

  private String mobileOf(JsonObject body) {
    String customerId = string(body, "customerId");
    for (Map.Entry<String, Wallet> entry : wallets.entrySet()) {
      if (entry.getValue().customerId.equals(customerId)) {
        return entry.getKey();
      }
    }
    return null;
  }

  private String backendUrl(String path) {
    return backend.url() + path;
  }

  private String salt() {
    return seed.getAsJsonObject("payu").get("salt").getAsString();
  }

  private static String hash(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String money(BigDecimal amount) {
    return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
  }

  private static Response ok(JsonElement data) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.add("responseData", data);
    body.addProperty("responseMessage", "Success");
    return Response.json(body);
  }

  private static String string(JsonObject json, String key) {
    return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
  }

  /** An amount of the cart's answer; one it does not hold (a scan cart's delivery) is zero. */
  private static BigDecimal amount(JsonObject json, String key) {
    return string(json, key) == null ? BigDecimal.ZERO : new BigDecimal(string(json, key));
  }

  /** A balance by mobile number, for tests: "futurePay", "bbpc" or "fbb". */
  public BigDecimal balance(String mobile, String which) {
    Wallet wallet = wallets.get(mobile);
    return "bbpc".equals(which) ? wallet.bbpc : "fbb".equals(which) ? wallet.fbb : wallet.futurePay;
  }

  /** The referral or employee code an order was placed with, or null. */
  public String employeeId(String orderNumber) {
    return orders.get(orderNumber).employeeId;
  }

  /** Whether an order is placed (paid or cash on delivery). */
  public boolean isPlaced(String orderNumber) {
    Order order = orders.get(orderNumber);
    return order != null && order.placed;
  }
}
