package Chart;
// SKELETON (temporary): replaced by the real class
class GannFan extends GannBox {
    public GannFan() { super(); }
    public GannFan(TGraph t) { super(t); }
}
