package Chart;
// SKELETON (temporary): replaced by the real class
class VWMA extends TimeSeriesForeCast {
    public VWMA() { super(); }
    public VWMA(TGraph t) { super(t); }
}
