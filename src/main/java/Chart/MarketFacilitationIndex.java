package Chart;
// SKELETON (temporary): replaced by the real class
class MarketFacilitationIndex extends HighLowSpread {
    public MarketFacilitationIndex(TGraph t) { super(t); }
}
