package Chart;
// SKELETON (temporary): replaced by the real class
class GannLine extends GannBox {
    public GannLine() { super(); }
    public GannLine(TGraph t) { super(t); }
}
