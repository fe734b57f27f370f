// Stand-in for the cooperative's server, reached only on this machine: welcome slider, screen images and the PNGs they point to.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static standin.StandInServer.json;

final class ImageEndpoints {

    static final String SLIDER = "/mobilebanking/v2/api/ay123opZmV0Y2hTbGlkZXJJbWFnZXM=";
    static final String SCREEN_IMAGE = "/mobilebanking/v2/api/ay123opZmV0Y2hTY3JlZW5JbWFnZQ==";
    static final String UPLOADS = "/mobilebanking/uploads/";

    private ImageEndpoints() {
    }

    static void register(StandInServer server) {
        // J01 MainActivity.fetchSliderImages: cooperativeID, IMEI, sec_key
        server.post("https://coop.example" + SLIDER, ImageEndpoints::slider);
        // J06 LoginActivity (screen_type 2), J09 RegisterActivity (1), J11 ReRegisterActivity (3)
        for (String host : new String[] {"coop-banking.example", "bank.example", "api.coop.example"}) {
            server.post("https://" + host + SCREEN_IMAGE, ImageEndpoints::screenImage);
        }
        // pictures the answers point to (the dashboard's feature icons and advertisements are on mobile-api.example)
        for (String host : new String[] {"coop.example", "coop-banking.example", "bank.example", "api.coop.example", "mobile-api.example"}) {
            server.get("https://" + host + UPLOADS, ImageEndpoints::picture);
        }
    }

    /** SliderImageResponse {statusCode, data:[{text, textNep, icon, image}]}. */
    static Object slider(StandInServer.Request request, StandInData data) {
        List<Object> items = new ArrayList<>();
        for (StandInData.SliderItem item : data.sliderItems) {
            items.add(json("text", item.text, "textNep", item.textNep,
                    "icon", url(request, item.icon), "image", url(request, item.image)));
        }
        return json("statusCode", 0, "data", items);
    }

    /** LoginImageResponse {statusCode, data:{image}}; statusCode 1 when the screen has no image. */
    static Object screenImage(StandInServer.Request request, StandInData data) {
        String name = data.screenImages.get(request.get("screen_type"));
        if (name == null || !data.pictures.containsKey(name)) {
            return json("statusCode", 1, "message", "No image for this screen");
        }
        return json("statusCode", 0, "data", json("image", url(request, name)));
    }

    /** GET .../mobilebanking/uploads/{name}.png for a picture of the data set. */
    static Object picture(StandInServer.Request request, StandInData data) {
        String file = request.path.substring(UPLOADS.length());
        if (!file.endsWith(".png")) {
            return null;
        }
        StandInData.Picture picture = data.pictures.get(file.substring(0, file.length() - 4));
        return picture == null ? null : new StandInServer.Raw("image/png", png(picture));
    }

    /** Where the picture of the data set is served on the host of the call. */
    static String url(StandInServer.Request request, String pictureName) {
        return "https://" + request.host + UPLOADS + pictureName + ".png";
    }

    /** A solid-colour 8-bit RGB PNG; no bytes for an absent picture. */
    static byte[] png(StandInData.Picture picture) {
        if (picture == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < picture.height; y++) {
                    deflate.write(0);                               // filter: none
                    for (int x = 0; x < picture.width; x++) {
                        deflate.write(picture.rgb >> 16);
                        deflate.write(picture.rgb >> 8);
                        deflate.write(picture.rgb);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(picture.width);
            h.writeInt(picture.height);
            h.write(new byte[] {8, 2, 0, 0, 0});                    // depth 8, RGB, deflate, no filter set, no interlace

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream png = new DataOutputStream(out);
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream png, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        png.writeInt(body.length);
        png.write(name);
        png.write(body);
        png.writeInt((int) crc.getValue());
    }
}
